/*
 * Routes menu choices by their string resource ids. Edit opens the edit page for the current
 * video. Delete shows a confirmation window first, and DeleteConfirmCallback starts the removal.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import android.content.Context
import com.app.base.window.MenuWindow
import com.garlafen.fanstown.module.video.R

/**
 * Menu with edit and delete entries for the current video.
 */
internal class LoopVideoMenuWindow(
    private val fragment: LoopVideoFragment,
    context: Context,
) : MenuWindow(context) {
    override fun onStartMenu(res: Int) {
        // Any other resource id does nothing.
        when (res) {
            R.string.edit -> fragment.navigator.showEditPage(fragment.video)
            R.string.delete -> fragment.mConfirmWindow.showByInfo(
                fragment.getString(R.string.video_delete_video),
                fragment.getString(R.string.video_delete_confirm),
                DeleteConfirmCallback(fragment),
            )
        }
    }
}
