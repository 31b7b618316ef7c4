/*
 * On any result, shows the delete-succeeded tip and then passes the stored id to the deleted
 * callback, if one was given.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import com.app.base.widget.dialog.TipsManager
import com.garlafen.fanstown.module.video.R

private class VideoDeleteCallback(
    private val deleted: ((String) -> Unit)?,
    private val id: String,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        TipsManager.showMessage(R.string.video_delete_succeed)
        deleted?.invoke(id)
    }
}
