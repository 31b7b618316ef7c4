/*
 * A guide popup: init sets its layout and a transparent background, and onViewCreated picks the
 * guide image by locale and wires the start button. Pressing that button calls onJumpNext first if
 * the jumpNext box is checked, then dismisses the popup. The popup scales in from the center while
 * fading in, and fades out when it is dismissed.
 */
package com.garlafen.fanstown.module.video.widgets

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.widget.CheckBox
import android.widget.ImageView
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.ext.isZh
import com.app.base.widget.ColorText
import com.garlafen.fanstown.module.video.R
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class OperateWindow @Inject constructor(private val context: Context) :
    BasePopupWindow(context), LayoutContainer {

    /**
     * Set by the caller; if it is left null, a checked box has no effect beyond dismissing.
     */
    var onJumpNext: (() -> Unit)? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        containerView.findViewById<ColorText>(R.id.startBtn).openStroke()
        containerView.findViewById<ColorText>(R.id.startBtn).onDebouncedClick {
            closeOperate()
        }
        // Chinese locales get the drawable guide, and every other locale gets the English mipmap.
        if(AppContext.get().currLocale.isZh){
            containerView.findViewById<ImageView>(R.id.ivGuide).setImageResource(R.drawable.video_operate)
        }else{
            containerView.findViewById<ImageView>(R.id.ivGuide).setImageResource(R.mipmap.video_ic_guide_en)
        }
    }

    init {
        setContentView(R.layout.video_fragment_operate)
        setOutSideTouchable(false)
        setBackgroundColor(Color.TRANSPARENT)
    }

    private fun closeOperate() {
        // The box is read only at close time, so only its final state counts.
        if (containerView.findViewById<CheckBox>(R.id.jumpNext).isChecked) {
            onJumpNext?.invoke()
        }
        this.dismiss()
    }

    /**
     * LayoutContainer needs a root view; returning contentView makes the findViewById lookups
     * search the popup's own inflated layout.
     */
    override val containerView: View
        get() = contentView

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER)
            .withAlpha(AlphaConfig.IN)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.OUT)
            .toShow()
    }


}
