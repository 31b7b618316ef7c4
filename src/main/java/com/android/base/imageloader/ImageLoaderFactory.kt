/*
 * Hands out one shared ImageLoader, created once with the object, to every caller.
 */
package com.android.base.imageloader

object ImageLoaderFactory {

    private val imageLoader = ImageLoader()

    @JvmStatic
    fun getImageLoader() = imageLoader
}
