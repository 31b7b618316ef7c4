/*
 * Holds the upload id returned by the multi-file upload call.
 */
package com.garlafen.module.home.main.data

data class MultipartFile(
    val fileUploadId: String,
)
