package com.android.base.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads images with Glide; a load into an ImageView ends with the view's page.
 */
class ImageLoader internal constructor() {

    fun display(imageView: ImageView, url: String?) = display(imageView, Source.create(url))

    fun display(imageView: ImageView, source: Source) {
        Glide.with(imageView).load(source.model).into(imageView)
    }

    fun display(imageView: ImageView, url: String?, config: DisplayConfig) {
        Glide.with(imageView).load(url).error(config.errorPlaceholderId).into(imageView)
    }

    /**
     * Fetches the image into the cache for a later display.
     */
    fun preload(context: Context, source: Source) {
        Glide.with(context).load(source.model).preload()
    }

    /**
     * Decodes the image at width x height pixels, cropped to fill them when centerCrop, and hands
     * it to the listener on the main thread; a failed load calls nothing.
     */
    fun loadBitmap(context: Context, source: Source, centerCrop: Boolean, width: Int, height: Int, listener: LoadListener<Bitmap>) {
        val request = Glide.with(context).asBitmap().load(source.model)
        (if (centerCrop) request.centerCrop() else request).into(object : CustomTarget<Bitmap>(width, height) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = listener.onLoadSuccess(resource)

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
