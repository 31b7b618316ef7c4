/*
 * Turns a scanned code into a device binding: checkBoxCode reads the code's deviceId query
 * parameter and bindDevice sends it with the current user's id, posting the result to liveData.
 */
package com.garlafen.module.home.main.presentation.scan

import android.net.Uri
import android.text.TextUtils
import com.android.base.app.aac.SingleLiveData
import com.app.base.data.app.AppDataSource
import com.app.base.mvvm.BaseViewModel
import com.garlafen.module.home.main.data.MainApi
import javax.inject.Inject

class ScanViewModel @Inject constructor(
    private val api: MainApi,
    private val appDataSource: AppDataSource,
) : BaseViewModel() {
    val liveData = SingleLiveData<Boolean>()
    private fun bindDevice(deviceId: String) {
        val req = mapOf(
            "deviceNumber" to deviceId,
            "type" to "1",
            "userId" to appDataSource.user().userId.toInt()
        )
        sendRequest({ api.bindBoxCode(req) }, {
            // A null success result posts nothing, so observers get neither true nor false.
            it ?: return@sendRequest
            liveData.postValue(true)
        }, {
            liveData.postValue(false)
        })
    }

    fun checkBoxCode(code: String): Boolean {
        if (TextUtils.isEmpty(code)) return false
        val uri = Uri.parse(code)
        try {
            val queryId = uri.getQueryParameter("deviceId") ?: return false
            bindDevice(queryId)
            return true
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        return false;
    }
}
