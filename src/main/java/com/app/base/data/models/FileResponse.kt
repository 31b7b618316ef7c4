/*
 * Carries a media check id with a small picture and its dimensions.
 */
package com.app.base.data.models

data class FileResponse(
    val height: Int,
    val mediaCheckId: String,
    val smallPicture: String,
    val width: Int
)
