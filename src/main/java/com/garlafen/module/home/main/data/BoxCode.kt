/*
 * Plain value holder for a box's type and five string fields.
 */
package com.garlafen.module.home.main.data

data class BoxCode(
    val type: Int,
    val size: String,
    val name: String,
    val batch: String,
    val time: String,
    val code: String
)
