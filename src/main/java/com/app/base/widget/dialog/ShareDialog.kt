/*
 * Shows a bottom-sheet share dialog and sends the chosen share through WeChat. showShareDialog
 * first runs the caller's lambda on a fresh ShareDialogBuilder. It then shows a four-column grid
 * of the platforms from buildAllSharePlatform. Tapping a platform passes the builder's
 * shareContent and that platform to executorShare, then dismisses the dialog. executorShare turns
 * the platform flag into a WeChat scene and fills a URL share info. If an image is given, it loads
 * and compresses a thumbnail before sharing.
 */
package com.app.base.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.imageloader.LoadListener
import com.android.base.imageloader.Source
import com.android.base.utils.android.views.Sizes
import com.android.sdk.social.wechat.WeChatManager
import com.android.sdk.social.wechat.WeChatShareInfo
import com.app.base.R
import com.blankj.utilcode.util.ImageUtils
import java.util.Objects

/**
 * Exceptions thrown by the share call are printed and not rethrown, so a failed share never
 * reaches the caller.
 */
private fun executorShare(context: Context, shareContent: ShareContent, sharePlatform: SharePlatform) {
    @Suppress("SENSELESS_COMPARISON")
    Objects.requireNonNull(shareContent, "no share content")

    // Any flag other than the two known ones falls back to scene 2, the same scene as
    // SHARE_PLATFORM_CIRCLE.
    val scene = when(sharePlatform.flag) {
        SHARE_PLATFORM_WECHAT -> 1
        SHARE_PLATFORM_CIRCLE -> 2
        else -> 2
    }
    WeChatShareInfo.Url().apply {
        setScene(scene)
        setTitle(shareContent.title)
        setWebpageUrl(shareContent.url)

        // With an image, the share runs later, only inside onLoadSuccess. Without an image, it
        // runs at once in the run block below.
        shareContent.imgUrl?.let {
            ImageLoaderFactory.getImageLoader().loadBitmap(
                context,
                Source.create(it),
                true,
                Sizes.dip(25),
                Sizes.dip(25),
                object : LoadListener<Bitmap> {
                    override fun onLoadSuccess(resource: Bitmap) {
                        try {
                            // Compresses the loaded 25dp bitmap toward a limit of 32 * 1000 =
                            // 32,000 bytes before it becomes the thumbnail.
                            val thumb = ImageUtils.compressByQuality(resource, 32 * 1000L, false)
                            setThumbBmp(thumb)
                            // this@apply is the Url share info, not the listener object. It is
                            // cast to the type that share accepts.
                            WeChatManager.getInstance().share(this@apply as WeChatShareInfo.ShareContent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            )
        } ?: kotlin.run {
            try {
                WeChatManager.getInstance().share(this as WeChatShareInfo.ShareContent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}

private fun buildAllSharePlatform(): List<SharePlatform> {
    return listOf(
        SharePlatform(R.drawable.icon_wechat_gray, "微信", SHARE_PLATFORM_WECHAT),
        SharePlatform(R.drawable.icon_circle_gray, "朋友圈", SHARE_PLATFORM_CIRCLE),
    )
}

/**
 * These values are carried in SharePlatform.flag and matched in executorShare.
 */
private const val SHARE_PLATFORM_WECHAT = 1
private const val SHARE_PLATFORM_CIRCLE = 2

fun Fragment.showShareDialog(builder: ShareDialogBuilderHandler): Dialog
    = showShareDialog(requireContext(), builder)

fun FragmentActivity.showShareDialog(builder: ShareDialogBuilderHandler): Dialog
        = showShareDialog(context = this, builder)

fun showShareDialog(context: Context, shareDialogBuilder: ShareDialogBuilderHandler): Dialog {
    val shareDialog = ShareDialogBuilder()
    shareDialogBuilder(shareDialog)

    return DialogManager.showBottomSheetListDialog(context) {
        setTitleText(context.getString(R.string.base_share_to))
        setCustomList { dialog, recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            recyclerView.adapter =
                ShareAdapter(context, buildAllSharePlatform()) { sharePlatform ->
                    executorShare(context, shareDialog.shareContent, sharePlatform)
                    dialog.dismiss()
                }
        }
    }
}
