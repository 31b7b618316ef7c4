/*
 * Holds one album's id, icon, name and info text; info has a default value.
 */
package com.garlafen.module.box.data

data class GroupAlbum(
    val id: Int,
    val icon: String,
    val name: String,
    val info: String = "用户备注、用户昵称、用户昵称等15人"
) {
}
