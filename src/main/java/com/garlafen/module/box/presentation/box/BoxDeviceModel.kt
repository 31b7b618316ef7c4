/*
 * Renames or unbinds a box device through BoxApi via sendRequest, and signals completion on one
 * shared liveData.
 */
package com.garlafen.module.box.presentation.box

import com.android.base.app.aac.SingleLiveData
import com.app.base.data.api.HttpResult
import com.app.base.data.app.AppDataSource
import com.app.base.mvvm.BaseViewModel
import com.garlafen.module.box.data.BoxApi
import com.garlafen.module.box.data.BoxDevice
import javax.inject.Inject

class BoxDeviceModel @Inject constructor(
    private val api: BoxApi,
    private val appDataSource: AppDataSource
) : BaseViewModel() {

    /**
     * Gets an empty string after a rename and true after a delete, so observers must check the
     * value to tell which call finished.
     */
    val liveData = SingleLiveData<Any?>()

    fun renameBox(boxDevice: BoxDevice) {
        val body = mapOf(
            "deviceName" to boxDevice.deviceName,
            "id" to boxDevice.id
        )

        sendRequest(
            { api.deviceRename(body) },
            { liveData.postValue("") }
        )
    }

    fun deleteBox(boxDevice: BoxDevice) {
        // The unbind request is keyed by the current user's id from AppDataSource.
        val userId = appDataSource.user().userId
        sendRequest(
            { api.unbindDevice(boxDevice.deviceId, userId) },
            { liveData.postValue(true) }
        )
    }
}
