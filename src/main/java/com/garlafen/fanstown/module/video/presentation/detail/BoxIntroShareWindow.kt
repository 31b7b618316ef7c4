/*
 * Share popup for the box intro screen that dispatches on the string resource id of the chosen
 * entry. Both chat entries record share info on the fragment, then build a share URL for the
 * current content, and they differ only in the int argument. The friend entry hands the content to
 * the video navigator, while copy-link puts its share URL on the clipboard.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import android.content.ClipData
import android.content.Context
import com.app.base.data.models.BaseInteractWorks
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.MenuWindow
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.widgets.createShareUrl
import com.garlafen.fanstown.module.video.widgets.makeShareUrl

class BoxIntroShareWindow(
    private val fragment: BoxIntroFragment,
    context: Context
) : MenuWindow(context) {
    override fun onStartMenu(res: Int) {
        when (res) {
            R.string.wechat -> {
                fragment.shareInfo()
                fragment.createShareUrl(
                    fragment.video.disparityContent as BaseInteractWorks,
                    1
                )
            }
            R.string.wechat_moments -> {
                fragment.shareInfo()
                fragment.createShareUrl(
                    fragment.video.disparityContent as BaseInteractWorks,
                    2
                )
            }
            R.string.video_share_to_friend -> {
                fragment.videoNavigator.shareToFriend(fragment.video.disparityContent as BaseInteractWorks)
            }
            R.string.copy_link -> {
                // The tip is shown before the clip is set, and the clip is created with a null
                // label.
                TipsManager.showMessage(fragment.getString(R.string.video_link_copied))
                fragment.clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        null,
                        makeShareUrl(fragment.video.disparityContent)
                    )
                )
            }
        }
    }

}
