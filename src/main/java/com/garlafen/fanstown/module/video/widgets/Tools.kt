/*
 * Helpers for the video screens: flattening comments with their replies, and sharing a work to
 * WeChat. createShareUrl runs the share flow. It shows a loading dialog on Main and builds the
 * link with makeShareUrl. On IO it downloads the thumbnail and shrinks it with compressByQuality
 * to at most 32 KiB. Back on Main it sets the scene, hides the dialog and calls share.
 * isEmptyBitmap guards compressByQuality against zero-sized bitmaps.
 */
package com.garlafen.fanstown.module.video.widgets

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.lifecycle.lifecycleScope

import com.android.base.app.fragment.BaseFragment
import com.android.sdk.social.wechat.WeChatManager
import com.android.sdk.social.wechat.WeChatShareInfo
import com.app.base.data.DataContext
import com.app.base.data.models.BaseInteractWorks
import com.app.base.data.models.LoopVideo
import com.app.base.data.models.ThreeDPhoto
import com.blankj.utilcode.util.ImageUtils
import com.garlafen.fanstown.module.video.data.comment.Comment

import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * 将评论与其回复展开为一个列表，未加载的回复数记在最后一条回复上
 */
fun List<Comment>.sortList(): List<Comment> = mutableListOf<Comment>().also { modify ->
    for (comment in this) {
        // Each parent comes first, followed by its loaded replies; a null childList adds only the
        // parent.
        modify.add(comment)
        val reply = comment.childList ?: continue
        val replyNum = comment.commentNum
        // Example: commentNum "5" with 2 loaded replies sets residueNum 3 on the second reply. A
        // non-numeric commentNum makes toInt throw.
        if (!replyNum.isNullOrEmpty()
            && replyNum.toInt() > reply.size
            && reply.isNotEmpty()
        ) {
            reply[reply.size - 1].residueNum = replyNum.toInt() - reply.size
        }
        modify.addAll(reply)
    }
}


/**
 * 判断bitmap对象是否为空
 *
 * @param src bitmap对象
 * @return `true`: 是<br></br>`false`: 否
 */
fun isEmptyBitmap(src: Bitmap): Boolean {
    return src.width == 0 || src.height == 0
}

/**
 * 根据最大值压缩图片
 *
 * @param src     源图片
 * @param maxByteSize 最大值  单位:b
 * @param recycle 是否回收
 * @return 压缩后图片的字节数组
 */
fun compressByQuality(
    src: Bitmap,
    maxByteSize: Long, recycle: Boolean
): ByteArray {
    if (isEmptyBitmap(src) || maxByteSize <= 0) return ByteArray(0)
    val bmpWidth = src.width
    val bmpHeight = src.height
    val maxSize = maxByteSize.toFloat()
    val size = bmpWidth * bmpHeight
    // Scales both sides by the square root of bytes per pixel. Example: 32768 bytes for 400x400
    // (160000 pixels) gives ratio of about 0.45, so the bitmap becomes 181x181.
    val ratio = Math.sqrt((maxSize / size).toDouble()).toFloat()
    // When the pixel count is at most maxByteSize, the quality-100 JPEG is returned without
    // checking its size.
    if (ratio >= 1) {
        val baos = ByteArrayOutputStream()
        src.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val bytes = baos.toByteArray()
        if (recycle && !src.isRecycled) src.recycle()
        return bytes
    }
    val ret = Bitmap.createScaledBitmap(
        src,
        (bmpWidth * ratio).toInt(),
        (bmpHeight * ratio).toInt(),
        true
    )

    val baos = ByteArrayOutputStream()
    var options: Int = 100
    ret.compress(Bitmap.CompressFormat.JPEG, options, baos)
    // The first pass re-encodes at 100, then quality drops by 10 each time. The lowest quality
    // tried is 10, so the result can still exceed maxByteSize.
    while (baos.size() > maxByteSize && options > 0) {
        baos.reset()
        ret.compress(Bitmap.CompressFormat.JPEG, options, baos)
        options -= 10
    }
    val bytes = baos.toByteArray()
    if (recycle && !src.isRecycled) src.recycle()
    // The scaled copy is always recycled; src is recycled only when recycle is true.
    if (!ret.isRecycled) ret.recycle()
    return bytes
}

/**
 * The link type is picked by the content kind. The casts depend on isStaticPhoto meaning
 * ThreeDPhoto and isRecreateVideo meaning LoopVideo, or they throw ClassCastException. Only the
 * name, nick and intro are URL-encoded; the other values are appended as they are.
 */
fun makeShareUrl(content: BaseInteractWorks): String = if (content.isStaticPhoto()) {
    DataContext.baseWebUrl() + "pc-model-viewer/viewer/?page=share&isShare=1" +
            "&url=" + (content as ThreeDPhoto).getUrl() +
            "&img=" + content.photo +
            "&name=" + URLEncoder.encode(content.title, "UTF-8") +
            "&collectNum=" + content.collectNum +
            "&enamouredNum=" + content.enamouredNum +
            "&commentNum=" + content.commentNum +
            "&shareNum=" + content.shareNum
} else if (content.isRecreateVideo()) {
    val content = content as LoopVideo
    DataContext.baseWebUrl() + "ec-share/" +
            "?url=" + content.getUrl() +
            "&smallPicture=" + content.smallPicture +
            "&labels=" + content.labels +
            "&nickName=" + URLEncoder.encode(content.getNick(), "UTF-8") +
            "&collectNum=" + content.collectNum +
            "&enamouredNum=" + content.enamouredNum +
            "&commentNum=" + content.commentNum +
            "&shareNum=" + content.shareNum +
            "&downloadNum=" + content.downloadNum +
            "&intro=" + URLEncoder.encode(content.intro, "UTF-8")
} else {
    DataContext.baseWebUrl() + "h5-share/?id=" + content.id
}.also {
    Timber.d("shareUrl :%s", it)
}



fun BaseFragment.createShareUrl(content: BaseInteractWorks, type: Int) {
    // Runs in lifecycleScope, so the flow is cancelled when the fragment's lifecycle is destroyed.
    lifecycleScope.launch {
        WeChatShareInfo.Url().also { shareContent ->
            withContext(Dispatchers.Main) {
                showLoadingDialog()
            }
            shareContent.webpageUrl = makeShareUrl(content)
            shareContent.title =
                if (content.isRecreateVideo()) content.intro else content.title
            withContext(Dispatchers.IO) {
                shareContent.thumbBmp = compressByQuality(
                    try {
                        val url = URL(content.smallPicture)
                        val conn = url.openConnection() as HttpURLConnection
                        try {
                            conn.connectTimeout = 5000
                            conn.requestMethod = "GET"
                            if (conn.responseCode == 200) {
                                val inputStream = conn.inputStream
                                inputStream.use { BitmapFactory.decodeStream(it) }
                                    ?: ImageUtils.getBitmap(com.app.base.R.drawable.base_icon_activity)
                            } else {
                                ImageUtils.getBitmap(com.app.base.R.drawable.base_icon_activity)
                            }
                        } finally {
                            // The connection is closed on every path, including after a failed
                            // decode.
                            conn.disconnect()
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ImageUtils.getBitmap(com.app.base.R.drawable.base_icon_activity)
                    },
                    32 * 1024, true
                )
            }
            withContext(Dispatchers.Main) {
                // type is passed through as the WeChat share scene.
                shareContent.scene = type
                dismissLoadingDialog()
                WeChatManager.getInstance().apply {
                    share(shareContent)
                }
            }
        }
    }
}
