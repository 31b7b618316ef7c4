/*
 * Sends a feedback request of type "bug" with a fixed description and the current user's id. When
 * the response is not null, its isResetAdolescentModelPassword value goes into liveData, which
 * PassWordFragment observes to clear the stored youth password and flag. A network error only
 * shows a message.
 */
package com.garlafen.module.home.main.presentation.me.settings

import com.android.base.app.aac.SingleLiveData
import com.android.base.utils.android.views.Resources
import com.app.base.data.app.AppDataSource
import com.app.base.mvvm.BaseViewModel
import com.app.base.widget.dialog.TipsManager
import com.garlafen.module.home.R
import com.garlafen.module.home.main.data.IssuesResponse
import com.garlafen.module.home.main.data.MainApi

import javax.inject.Inject

class PasswordViewModel @Inject constructor(
    private val api: MainApi,
    private val appDataSource: AppDataSource,
) : BaseViewModel() {
    val liveData = SingleLiveData<Boolean>()

    fun resetPassWord() {
        val postRequest = HashMap<String, Any>()
        postRequest["type"] = "bug"
        postRequest["description"] = "青少年模式密码重置"
        postRequest["userId"] = appDataSource.user().userId.toInt()
        sendRequest(
            request = {
                api.insertOrUpdateFeedback(postRequest)
            },
            success = { data: IssuesResponse? ->
                if (data != null) {
                    // A null response posts nothing, so the observer is not triggered.
                    liveData.postValue(data.isResetAdolescentModelPassword)
                }
            },
            error = {
                TipsManager.showMessage(Resources.getString(R.string.main_net_error))
            },
        )
    }
}
