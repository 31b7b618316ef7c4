/*
 * Sizes an image message's view by the picture's orientation and rounds its corners. It then loads
 * the local file if it exists, otherwise the thumbnail or the remote URL.
 */
@file:JvmName("ImgMsgSendBinderKt")

package com.garlafen.module.im.adapter

import android.text.TextUtils
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.app.base.config.DisplayConfigProvider
import com.app.base.utils.setRoundCornerSize
import com.blankj.utilcode.util.FileUtils
import com.google.android.material.imageview.ShapeableImageView
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import timber.log.Timber

fun setPhotoInMessage(item: EMMessage, sivImage: ShapeableImageView) {
    val body = item.body as EMImageMessageBody
    sivImage.setRoundCornerSize(Sizes.dp2px(4) * 1.0f)
    val layoutParams = sivImage.layoutParams
    Timber.e("width:${body.width},height:${body.height}")
    // Wide pictures get a fixed 162x121dp box whatever their exact ratio.
    if (body.width > body.height) { //横向
        layoutParams.width = Sizes.dp2px(162)
        layoutParams.height = Sizes.dp2px(121)
    } else if (body.width < body.height) { //竖向
        val ratio = ((body.width * 1.0f) / (body.height) - 0.3836478f)
        // A ratio at or below zero means width/height is no more than 0.3836478, and such tall
        // pictures are capped at 122x318dp. A width of 0 lands here, so the division below runs
        // only with a non-zero width.
        if (ratio <= 0) {
            layoutParams.width = Sizes.dp2px(122)
            layoutParams.height = Sizes.dp2px(318)
        } else {
            layoutParams.width = Sizes.dp2px(122)
            // Integer math truncates here: 700x1000 gives 122*1000/700 = 174, so the box is
            // 122x174dp.
            layoutParams.height = Sizes.dp2px(122 * body.height / body.width)
        }
    } else {
        // Equal sides, including 0x0, use a 138dp square.
        layoutParams.width = Sizes.dp2px(138)
        layoutParams.height = Sizes.dp2px(138)
    }

    sivImage.layoutParams = layoutParams
    if (FileUtils.isFileExists(body.localUrl)) {
        ImageLoaderFactory.getImageLoader()
            .display(sivImage, body.localUrl, DisplayConfigProvider.albumCoverConfig)
    } else {
        ImageLoaderFactory.getImageLoader().display(
            sivImage,
            if (TextUtils.isEmpty(body.thumbnailUrl)) body.remoteUrl else body.thumbnailUrl,
            DisplayConfigProvider.albumCoverConfig
        )
    }
}
