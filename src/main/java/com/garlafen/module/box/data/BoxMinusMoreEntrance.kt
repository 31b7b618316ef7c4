/*
 * Describes one entrance by an integer type, icon and title.
 */
package com.garlafen.module.box.data

data class BoxMinusMoreEntrance(
    val type: Int,
    val icon: Int,
    val title: String
)
