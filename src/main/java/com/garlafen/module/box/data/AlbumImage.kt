/*
 * Immutable image entry holding a numeric id, thumbnail string, width and height.
 */
package com.garlafen.module.box.data

data class AlbumImage(val id: Int, val thumb: String,
                      val width: Int, val height: Int)
