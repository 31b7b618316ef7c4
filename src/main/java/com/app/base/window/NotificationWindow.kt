/*
 * Popup for an in-app notification banner with a title and an info line, drawn over a transparent
 * background. setTitle and setInfo look up their views on contentView, which init sets first. The
 * banner slides in from the top edge when shown and slides back toward the top when dismissed.
 */
package com.app.base.window

import android.content.Context
import android.graphics.Color
import android.view.animation.Animation
import android.widget.TextView
import com.app.base.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class NotificationWindow(context: Context) : BasePopupWindow(context) {
    init {
        setContentView(R.layout.base_window_notification)

        setBackgroundColor(Color.TRANSPARENT)

    }


    fun setTitle(title: String) {
        contentView.findViewById<TextView>(R.id.titleNotification).text = title

    }
    fun setInfo(content:String){
        contentView.findViewById<TextView>(R.id.info).text = content
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_TOP)
            .toShow()
    }
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_TOP)
            .toShow()
    }


}
