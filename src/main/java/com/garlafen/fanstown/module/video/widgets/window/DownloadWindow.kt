/*
 * A popup that slides in from the bottom during a download, with a transparent background and a
 * cancel button whose debounced tap is forwarded to onDownloadingCancel.
 */
package com.garlafen.fanstown.module.video.widgets.window

import android.content.Context
import android.graphics.Color
import android.view.View
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.window.BaseBottomEnterBottomExitWindow
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.fanstown.module.video.R
import javax.inject.Inject

class DownloadWindow @Inject constructor(
    context: Context
) : BaseBottomEnterBottomExitWindow(context) {

    /**
     * While this is null, the cancel tap is ignored and the window stays open, because setUpView
     * neither dismisses the window nor stops anything itself.
     */
    var onDownloadingCancel: (() -> Unit)? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setUpView(contentView)
    }

    private fun setUpView(contentView: View) {
        val tvCancelDownload = contentView.findViewById<RoundTextView>(R.id.tvCancelDownload)
        tvCancelDownload.onDebouncedClick {
            onDownloadingCancel?.invoke()
        }
    }
    init {
        setContentView(R.layout.video_dialog_downloading)
        setBackgroundColor(Color.TRANSPARENT)
    }

}
