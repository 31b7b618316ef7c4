/*
 * Identifies an upload item by id, with a flag for whether it is a folder.
 */
package com.garlafen.module.box.data

data class UploadCollect(
    val folder: Boolean,
    val id: String,
)
