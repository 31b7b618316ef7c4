/*
 * Receives the result of an image load such as ImageLoader.loadBitmap; it has no failure callback.
 */
package com.android.base.imageloader

interface LoadListener<T> {

    fun onLoadSuccess(resource: T)
}
