/*
 * Share menu for the loop feed in which every entry acts on the fragment's current video. The
 * WeChat, moments and share-to-friend entries first report the share through shareInfo, which also
 * raises the visible share count. They then call createShareUrl with target 1 or 2, or the
 * navigator. Copy link shows a toast and puts makeShareUrl's result on the clipboard without
 * reporting a share, and any other id does nothing.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import android.content.ClipData
import android.content.Context
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.MenuWindow
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.widgets.createShareUrl
import com.garlafen.fanstown.module.video.widgets.makeShareUrl

class LoopVideoShareWindow(private val loopFragment: LoopVideoFragment, context: Context) : MenuWindow(context) {
    override fun onStartMenu(res: Int) {
        if (res == R.string.wechat) {
            loopFragment.shareInfo(loopFragment.video)
            loopFragment.createShareUrl(loopFragment.video, 1)
        } else if (res == R.string.wechat_moments) {
            loopFragment.shareInfo(loopFragment.video)
            loopFragment.createShareUrl(loopFragment.video, 2)
        } else if (res == R.string.video_share_to_friend) {
            loopFragment.shareInfo(loopFragment.video)
            loopFragment.videoNavigator.shareToFriend(loopFragment.video)
        } else if (res == R.string.copy_link) {
            TipsManager.showMessage(loopFragment.getString(R.string.video_link_copied))
            val shareUrl = makeShareUrl(loopFragment.video)
            loopFragment.clipboard.setPrimaryClip(ClipData.newPlainText(null, shareUrl))
        }
    }
}
