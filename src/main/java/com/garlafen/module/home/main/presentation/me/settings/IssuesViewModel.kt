/*
 * Performs the network side of the feedback form: an optional multipart picture upload, then the
 * feedback submission. Results go out through three SingleLiveData fields that IssuesFragment
 * observes. uploadPicture only posts the file upload id, and the caller must then call sendIssues
 * with it. A failure in either request posts to failedLiveData and shows the network-error
 * message.
 */
package com.garlafen.module.home.main.presentation.me.settings

import com.android.base.app.aac.SingleLiveData
import com.android.base.utils.android.views.Resources
import com.app.base.data.app.AppDataSource
import com.app.base.mvvm.BaseViewModel
import com.app.base.widget.dialog.TipsManager
import com.garlafen.module.home.R
import com.garlafen.module.home.main.data.MainApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import javax.inject.Inject

class IssuesViewModel @Inject constructor(
    private val appDataSource: AppDataSource, private val api: MainApi
) : BaseViewModel() {
    val uploadLiveData = SingleLiveData<String>()
    val successLiveData = SingleLiveData<String>()
    val failedLiveData = SingleLiveData<String>()

    /**
     * Each file becomes a "smallPictures" form part. The built parts are sent with the user id as
     * Int and the literal "aliyun".
     */
    fun uploadPicture(list: ArrayList<File>) {
        val userId = appDataSource.user().userId;
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        list.forEach { file ->
            val body = file.asRequestBody("multipart/form-data".toMediaType())
            builder.addFormDataPart("smallPictures", file.name, body)
        }

        sendRequest({
            api.updateMultipartFile(builder.build().parts, userId.toInt(), "aliyun")
        }, {
            // A null response posts nothing, so neither uploadLiveData nor failedLiveData fires
            // for it.
            it?.let {
                uploadLiveData.postValue(it.fileUploadId)
            }
        }, {
            failedLiveData.postValue("")
            TipsManager.showMessage(Resources.getString(R.string.main_net_error))
        })
    }

    fun sendIssues(body: HashMap<String, Any>) {
        sendRequest({
            api.insertOrUpdateFeedback(body)
        }, {
            it?.let {
                // The posted "success" text is fixed, and the fragment's observer does not read
                // it.
                successLiveData.postValue("success")
            }
        }, {
            failedLiveData.postValue("")
            TipsManager.showMessage(Resources.getString(R.string.main_net_error))
        })

    }
}
