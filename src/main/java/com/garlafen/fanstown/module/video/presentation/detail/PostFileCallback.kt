/*
 * On a non-null response, deletes the local file at filePath and posts the response to the view
 * model's upload event; a null response changes nothing.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import com.app.base.data.models.FileResponse
import com.blankj.utilcode.util.FileUtils

private class PostFileCallback(
    private val filePath: String,
    private val model: VideoPlayViewModel,
) : (FileResponse?) -> Unit {

    override fun invoke(it: FileResponse?) {
        if (it != null) {
            FileUtils.delete(filePath)
            model._imageUploadedEvent.postValue(it)
        }
    }
}
