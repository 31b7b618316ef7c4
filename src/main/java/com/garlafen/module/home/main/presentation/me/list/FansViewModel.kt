package com.garlafen.module.home.main.presentation.me.list

import com.android.base.app.aac.SingleLiveData
import com.app.base.data.app.AppDataSource
import com.app.base.mvvm.BaseViewModel
import com.garlafen.module.home.main.data.MainApi
import com.garlafen.module.home.main.data.fans.FansUser
import javax.inject.Inject

class FansViewModel @Inject constructor(
        private val appDataSource: AppDataSource,
        private val api: MainApi) : BaseViewModel() {
    /**
     * One channel carries every result: list and group payloads as returned, true after
     * createGroup, and an empty string after either user update, so observers must tell them apart
     * by value type.
     */
    val fansLiveData = SingleLiveData<Any>()

    //获取粉丝数据
    fun getFansListData(page:Int,pageSize:Int) {
        // User id is read on every call, not cached, so each request uses the current user.
        val userId = appDataSource.user().userId.toInt()
        sendRequest({
            api.getFansList(userId,page, pageSize)
        }, {
            it?.let(fansLiveData::postValue)
        })
    }


    fun getGroupInfo(sourceUserId:Int) {
        val userId = appDataSource.user().userId.toInt()
        sendRequest({
            api.getInterestGroup(userId,sourceUserId)
        }, {
            it?.let(fansLiveData::postValue)
        })
    }

    fun createGroup(name:String) {
        val userId = appDataSource.user().userId.toInt()
        val hashMap = hashMapOf<String, Any>("name" to name, "userId" to userId)
        sendRequest({
            api.updateGroupInfo(hashMap)
        }, {
            fansLiveData.postValue(true)
        })
     }


    fun updateInfo(user:FansUser ) {
        val userId = appDataSource.user().userId.toInt()
        val map = user.getPostValue(userId)
         sendRequest({
             api.insertOrUpdateInterestUser(map)
        }, {
            // Same empty string as updateUserGroupInfo, so observers cannot tell which update
            // finished.
            fansLiveData.postValue("")
        })
     }


    fun updateUserGroupInfo(user:FansUser,  groupId:String   ) {
         val userId = appDataSource.user().userId.toInt()
        val map = user.changeGroupValue(userId,groupId)
         sendRequest({
             api.insertOrUpdateInterestUser(map)
        }, {
            fansLiveData.postValue("")
        })
     }

 }
