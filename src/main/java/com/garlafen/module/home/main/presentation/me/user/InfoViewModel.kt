/*
 * Sends profile edits and picture uploads to MainApi through sendRequest, and reports each success
 * on one SingleLiveData whose observers tell results apart by type: a String after an edit, the
 * updated InputBean after an upload.
 */
package com.garlafen.module.home.main.presentation.me.user

import com.android.base.app.aac.SingleLiveData
import com.app.base.data.app.AppDataSource
import com.app.base.mvvm.BaseViewModel
import com.garlafen.module.home.main.data.MainApi
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class InfoViewModel @Inject constructor(private val api:MainApi,private val appDataSource: AppDataSource):BaseViewModel() {

    private val changeInfo = SingleLiveData<Any>()


    val liveData: SingleLiveData<Any>
        get() = changeInfo

    /**
     * The unchecked cast passes body to the API as is, null values included.
     */
    fun postUserInfo(body:HashMap<String,Any?>,error:((e: Throwable)->Unit)? = null) {
        sendRequest(
            {api.postUserInfo(params = body as Map<String, Any>)},
            {
                changeInfo.postValue("success")
            },error
        )
    }
    fun postFile(inputBean: InputBean) {
        // value must hold a local file path here; a null value throws before any request is made.
        val inputFile = File(inputBean.value!!)
        val userId = appDataSource.user().userId.toInt()
        val mediaType = "image/*".toMediaType()
        val requestFile = inputFile.asRequestBody(mediaType)
        val body = MultipartBody.Part.createFormData("smallPicture", inputFile.name, requestFile)

        sendRequest({
            api.postFile(userId = userId, filePart = body)
        }, { response ->
            response ?: return@sendRequest
            // Replaces the local path with the server's smallPicture before the same bean is
            // posted.
            inputBean.value = response.smallPicture
            changeInfo.postValue(inputBean)
        })
    }
}
