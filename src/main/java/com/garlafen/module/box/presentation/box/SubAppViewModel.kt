/*
 * Loads the current user's full app list and adds or removes single app subscriptions through
 * BoxApi. Lists are posted to a SingleLiveData that is exposed only as read-only LiveData. Each
 * subscription change is followed by a full reload.
 */
package com.garlafen.module.box.presentation.box

import androidx.lifecycle.LiveData
import com.android.base.app.aac.SingleLiveData
import com.app.base.mvvm.BaseViewModel
import com.app.base.data.app.AppDataSource
import com.garlafen.module.box.data.BoxApi
import com.garlafen.module.box.data.BoxApp
import javax.inject.Inject

class SubAppViewModel @Inject constructor(private val api: BoxApi, private val appDataSource: AppDataSource) : BaseViewModel(){

    private val singleLiveData = SingleLiveData<Any>()
    val liveData: LiveData<Any>
        get() = singleLiveData

    fun getAllAppList(){
        val userId = appDataSource.user().userId
        sendRequest({
            api.getAllAppList(userId)
        }){
            // A null result is dropped, so observers keep showing the last list.
            if(it != null){
                singleLiveData.postValue(it)
            }
        }
    }

    fun changeBoxAppStatus(boxApp: BoxApp){
        val userId = appDataSource.user().userId
        val appId = boxApp.id
        sendRequest({
            if(boxApp.subscribe){
                api.addSubApp(mapOf("userId" to userId, "appId" to appId))
            }else {
                api.deleteSubApp(userId, appId)
            }
        }){
            // The list is fetched again rather than patched locally, so the screen shows the
            // server's state after each change.
            getAllAppList()
        }
    }


}
