/*
 * Menu popup for the box intro screen. The chosen entry is matched by its string resource id: one
 * entry opens the edit page for the current video's content, the other has the fragment delete the
 * video, and any other id does nothing.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import android.content.Context
import com.app.base.data.models.BaseInteractWorks
import com.app.base.window.MenuWindow
import com.garlafen.fanstown.module.video.R

class BoxIntroMenuWindow(
    private val fragment: BoxIntroFragment,
    context: Context
) : MenuWindow(context) {
    override fun onStartMenu(res: Int) {
        when (res) {
            R.string.edit -> {
                fragment.navigator.showEditPage(fragment.video.disparityContent as BaseInteractWorks)
            }
            R.string.delete -> {
                fragment.deleteVideo()
            }
        }
    }
}
