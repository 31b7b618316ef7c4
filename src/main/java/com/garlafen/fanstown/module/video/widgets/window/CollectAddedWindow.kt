/*
 * A popup window that slides in from the bottom, with the collect-added layout set at
 * construction. Once its view is created, debounced taps on the choose-another label go to
 * onChooseAnother. The window does nothing else with the tap, so the caller decides what happens
 * next.
 */
package com.garlafen.fanstown.module.video.widgets.window

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.window.BaseBottomEnterBottomExitWindow
import com.garlafen.fanstown.module.video.R
import javax.inject.Inject

class CollectAddedWindow @Inject constructor(
    private val context: Context
) : BaseBottomEnterBottomExitWindow(context) {

    var onChooseAnother: (() -> Unit)? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setUpView(contentView)
    }

    private fun setUpView(contentView: View) {
        val tvChooseAnother = contentView.findViewById<TextView>(R.id.tvChooseAnother)
        tvChooseAnother.onDebouncedClick {
            onChooseAnother?.invoke()
        }
    }

    init {
        setContentView(R.layout.video_window_collect_added)
    }

}
