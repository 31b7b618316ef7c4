/*
 * Fetches and saves push settings through IMApi and reports both results through one
 * SingleLiveData. Observers get the server's settings after a fetch, and the submitted settings
 * after a successful save.
 */
package com.garlafen.module.im.presentation.push

import com.android.base.app.aac.SingleLiveData
import com.app.base.mvvm.BaseViewModel
import com.garlafen.module.im.data.IMApi
import com.garlafen.module.im.data.PushSettings
import javax.inject.Inject

class PushSettingsViewModel @Inject constructor(
    private val api: IMApi,
) : BaseViewModel() {

    val liveData: SingleLiveData<Any> = SingleLiveData()


    fun getPushSettings(
        error: (e: Throwable) -> Unit,
    ) {
        sendRequest({
            api.getPushSettings()
        }, {
            // A null fetch result is dropped, so observers are never handed null.
            if (it != null) {
                liveData.postValue(it)
            }
        }, error)
    }

    fun setPushSettings(
        pushSettings: PushSettings,
        error: (e: Throwable) -> Unit,
    ) {
        sendRequest({
            api.setPushSettings(pushSettings)
        }, {
            // Posts the submitted object rather than a server reply, so observers see exactly what
            // was sent.
            liveData.postValue(pushSettings)
        }, error)
    }

}
