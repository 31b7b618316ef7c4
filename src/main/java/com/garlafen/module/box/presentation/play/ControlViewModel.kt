/*
 * Sends control commands to a box device and fetches its state through BoxApi, publishing the
 * state through deviceState. The init request and the sync request both post to the same LiveData.
 * isInitData is true for an init result and false for a sync result, so observers can tell them
 * apart.
 */
package com.garlafen.module.box.presentation.play

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.base.mvvm.BaseViewModel
import com.garlafen.module.box.data.BoxApi
import com.garlafen.module.box.data.BoxState
import javax.inject.Inject
import timber.log.Timber

class ControlViewModel @Inject constructor(
    private val api: BoxApi
) : BaseViewModel() {

    private val _deviceState = MutableLiveData<BoxState>()
    val deviceState: LiveData<BoxState> = _deviceState

    /**
     * 发送控制指令
     * @param deviceNumber 设备号
     * @param cmd 指令类型 [CmdType.CMD_PLAY]等
     * @param value 对于设置间隔时间与播放方式需要传递对应的值，小于0时不传
     */
    fun sendCmd(deviceNumber: String, cmd: String, value: Int = -1) {
        // A negative value becomes an empty msgTxt, so sendCmd(dev, CMD_PLAY) sends "" while value
        // 3 sends "3". Zero is kept as "0".
        val codeValue = if (value < 0) "" else "$value"
        val body = mapOf(
            "cmd" to cmd,
            "deviceNumber" to deviceNumber,
            "msgTxt" to codeValue
        )
        sendRequest(
            { api.controlBoxDevice(body) },
            { Timber.e("控制指令发送成功:$cmd") },
            { Timber.e("控制指令发送失败:$cmd,error:$it") },
        )
    }

    /**
     * 发送初始化指令
     */
    fun requestDeviceState(deviceNumber: String, error: (Throwable) -> Unit) {
        // A null state is dropped, so deviceState keeps its last value. postValue lets the result
        // be delivered from a background thread.
        sendRequest(
            { api.deviceControlInitInfo(deviceNumber) },
            { state -> state?.let { it.isInitData = true;_deviceState.postValue(it) } },
            error
        )
    }

    /**
     * 获取设备信息
     */
    fun deviceSyncStatus(deviceNumber: String, error: (Throwable) -> Unit) {
        // This follows the same flow as the init request, but it marks the result with isInitData
        // false.
        sendRequest(
            { api.deviceSyncStatus(deviceNumber) },
            { state -> state?.let { it.isInitData = false;_deviceState.postValue(it) } },
            error
        )
    }

}
