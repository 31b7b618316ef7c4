/*
 * Shows a popup with main_window_special that fades and scales in from the center, then dismisses
 * itself one second later. The timer runnable is posted on the content view when shown and removed
 * when dismissed, so a popup closed early is not dismissed again by a leftover callback. Dismissal
 * only fades out.
 */
package com.garlafen.module.home.main.presentation.me.list

import android.content.Context
import android.view.animation.Animation
import com.garlafen.module.home.R
import javax.inject.Inject
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class SuccessPop @Inject constructor(private val context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.main_window_special)
    }

    /**
     * Kept in a field so that onDismiss can cancel the same Runnable that showPopupWindow posted.
     */
    private val runnable = Runnable {
        dismiss()
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        // Auto-dismiss delay in milliseconds.
        contentView.postDelayed(runnable, 1000)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancels a timer that is still pending when the popup is closed before 1000 ms pass.
        contentView.removeCallbacks(runnable)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.IN).withScale(ScaleConfig.CENTER)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.OUT)
            .toShow()
    }

}
