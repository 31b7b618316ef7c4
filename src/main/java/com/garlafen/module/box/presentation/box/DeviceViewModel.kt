/*
 * Drives box-device list, rename, unbind and default-picture requests through sendRequest, posting
 * each success result to one shared SingleLiveData. Observers must tell results apart by type: a
 * PageData page for the list, an empty string after a rename, true after an unbind, and the
 * picture value.
 */
package com.garlafen.module.box.presentation.box

import androidx.lifecycle.LiveData
import com.android.base.app.aac.SingleLiveData
import com.app.base.data.app.AppDataSource
import com.app.base.data.models.PageData
import com.app.base.mvvm.BaseViewModel
import com.garlafen.module.box.data.BoxApi
import com.garlafen.module.box.data.BoxDevice
import javax.inject.Inject

class DeviceViewModel @Inject constructor(
        private val api: BoxApi,
        private val appDataSource: AppDataSource):
    BaseViewModel() {
    /**
     * One stream serves all four operations, so each posted value replaces the previous one.
     */
    private val mutableLiveData = SingleLiveData<Any>()

    val liveData: LiveData<Any>
        get() = mutableLiveData

    /**
     * 更新盒子列表
     * @param page 页码
     * @param pageSize 每页条数
     */
    fun updateList(page: Int, pageSize: Int, type: Int) {
        // The user id is converted with toInt() here, while deleteBox passes the same value
        // unchanged.
        val userId = appDataSource.user().userId.toInt()
        sendRequest({
            api.getDeviceList(userId, page, pageSize, type)
        }) { data: PageData<BoxDevice>? ->
            mutableLiveData.postValue(data)
        }
    }

    /**
     * 盒子改名
     * @param boxDevice 盒子设备
     */
    fun renameBox(boxDevice: BoxDevice) {
        // The caller must already have set the new name on boxDevice; the request uses id, not
        // deviceId.
        val params = mapOf(
                "deviceName" to boxDevice.deviceName,
                "id" to boxDevice.id
        )
        sendRequest({
            api.deviceRename(params)
        }) {
            mutableLiveData.postValue("")
        }
    }

    /**
     * 删除盒子
     * @param boxDevice 盒子设备
     */
    fun deleteBox(boxDevice: BoxDevice) {
        val userId = appDataSource.user().userId
        sendRequest({
            api.unbindDevice(boxDevice.deviceId, userId)
        }) {
            mutableLiveData.postValue(true)
        }
    }

    /**
     * 获取盒子默认图片
     */
    fun getDefaultDevicePicture() {
        sendRequest({
            api.deviceDefaultPicture()
        }) {
            // A null picture posts nothing, so observers receive no signal in that case.
            if(it != null) {
                mutableLiveData.postValue(it)
            }
        }
    }


}
