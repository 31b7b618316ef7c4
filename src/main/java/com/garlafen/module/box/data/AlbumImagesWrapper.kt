/*
 * Wraps a list of AlbumImage entries in one object.
 */
package com.garlafen.module.box.data

data class AlbumImagesWrapper(val images: List<AlbumImage>)
