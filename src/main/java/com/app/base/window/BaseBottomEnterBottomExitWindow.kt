package com.app.base.window

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * A popup at the bottom of the screen: it slides in from the bottom edge and slides back out.
 */
abstract class BaseBottomEnterBottomExitWindow(context: Context) : BasePopupWindow(context) {

    init {
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }
}
