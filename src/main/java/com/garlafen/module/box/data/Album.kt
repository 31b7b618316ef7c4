/*
 * Immutable album record holding name, type, creation time, id, interval and playing flag.
 */
package com.garlafen.module.box.data

data class Album(val albumName: String, val albumType: Int,
                 val createTime: String, val id: String,
                 val intervalTime: Int, val playing: Boolean)
