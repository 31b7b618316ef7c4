/*
 * Shows the share menu for the fragment's current photo and sends each chosen entry, known by its
 * string resource, to a share action.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import android.content.ClipData
import android.content.Context
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.MenuWindow
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.widgets.createShareUrl
import com.garlafen.fanstown.module.video.widgets.makeShareUrl

class ShareMenuWindow(
    private val fragment: ImageModelFragment,
    context: Context
) : MenuWindow(context) {

    override fun onStartMenu(res: Int) {
        // Resource ids not matched here do nothing.
        when (res) {
            // Both chat entries call sharedInfoPost before building the link, and differ only in
            // the number passed to createShareUrl.
            R.string.wechat -> {
                fragment.sharedInfoPost()
                fragment.createShareUrl(fragment.mPhoto, 1)
            }

            R.string.wechat_moments -> {
                fragment.sharedInfoPost()
                fragment.createShareUrl(fragment.mPhoto, 2)
            }

            R.string.video_share_to_friend -> {
                fragment.navigator.shareToFriend(fragment.mPhoto)
            }

            // Shows the confirmation message, then puts the built URL on the clipboard as plain
            // text with no label.
            R.string.copy_link -> {
                TipsManager.showMessage(fragment.getString(R.string.video_link_copied))
                val shareUrl: String = makeShareUrl(fragment.mPhoto)
                fragment.clipboard.setPrimaryClip(ClipData.newPlainText(null, shareUrl))
            }
        }
    }
}
