/*
 * Runs the interest-user and interest-group requests through MainApi and reports results through
 * two SingleLiveData fields. Each method reads the current user's id from AppDataSource, builds a
 * request body or arguments, and hands the call to sendRequest. Its second lambda posts the
 * outcome. Searches are the exception: each gets its own LiveData, bound to the caller's observer.
 */
package com.garlafen.module.home.main.presentation.me.list

import com.android.base.app.aac.SingleLiveData
import com.app.base.data.app.AppDataSource
import com.app.base.mvvm.BaseViewModel
import com.garlafen.module.home.main.data.MainApi
import com.garlafen.module.home.main.data.fans.InterestUser
import javax.inject.Inject

class InterestViewModel @Inject constructor(
        private val appDataSource: AppDataSource,
        private val api: MainApi
) : BaseViewModel() {

    /**
     * This one channel carries results from most methods, so observers must tell them apart by
     * value. User info and note updates post "", group changes post 1, and getGroupInfo and
     * getGroupTree post the raw response. createGroup emits true and then 1.
     */
    val interestLiveData = SingleLiveData<Any?>()
    /**
     * Filled only by getGroupTreeNode, with the node records of one group.
     */
    val liveData = SingleLiveData<List<InterestUser>>()

    fun updateInfo(user: InterestUser) {
        // The body is built from the user's own data plus the current user's id converted to Int.
        val body = user.getPostValue(appDataSource.user().userId.toInt())
        sendRequest({ api.insertOrUpdateInterestUser(body) }, {
            interestLiveData.postValue("")
        })
    }

    fun changeUserNote(user: InterestUser) {
        val body = user.getNoteBody()
        sendRequest({ api.setUserNode(body) }, {
            interestLiveData.postValue("")
        })
    }

    fun updateUserGroupInfo(user: InterestUser, groupId: String) {
        val body = user.changeGroupValue(appDataSource.user().userId.toInt(), groupId)
        sendRequest({ api.insertOrUpdateInterestUser(body) }, {
            interestLiveData.postValue(1)
        })
    }

    fun getGroupInfo(sourceUserId: Int) {
        val uId = appDataSource.user().userId.toInt()
        sendRequest({ api.getInterestGroup(uId, sourceUserId) }, {
            interestLiveData.postValue(it)
        })
    }

    fun createGroup(name: String) {
        val uId = appDataSource.user().userId.toInt()
        // Create, rename and delete all use updateGroupInfo and differ only in map keys. Create
        // sends name with no id, rename adds id, and delete adds id with delFlag 1.
        val value = HashMap<String, Any>()

        value.put("name", name)
        value.put("userId", uId)
        sendRequest({ api.updateGroupInfo(value) }, {
            // Set at once (this runs on the main thread): a second post before delivery would
            // replace it.
            interestLiveData.value = true
            interestLiveData.postValue(1)
        })
    }

    fun groupChangeName(name: String, groupId: Int) {
        val uId = appDataSource.user().userId.toInt()

        val value = HashMap<String, Any>()
        value.put("name", name)
        value.put("id", groupId)
        value.put("userId", uId)
        sendRequest({ api.updateGroupInfo(value) }, {
            interestLiveData.postValue(1)
        })
    }

    fun deleteGroup(groupId: Int) {
        val uId = appDataSource.user().userId.toInt()

        val value = HashMap<String, Any>()
        value.put("delFlag", 1)
        value.put("id", groupId)
        value.put("userId", uId)
        sendRequest({ api.updateGroupInfo(value) }, {
            interestLiveData.postValue(1)
        })
    }


    fun getGroupTree(page: Int, pageSize: Int) {
        val uId = appDataSource.user().userId.toInt()
        sendRequest({ api.getInterestTreeList(uId, page, pageSize) }, {
            interestLiveData.postValue(it)
        })
    }
   //获取每个具体位同树下的关心啊分组
    fun getGroupTreeNode (tree : InterestUser) {
        // Requests page 1 with size 1000, so at most 1000 nodes arrive in one call. A null
        // response posts null.
        val uId = appDataSource.user().userId.toInt()
        val interestGroupId = tree.interestGroupId
        sendRequest({ api.getInterestNodeList(uId,interestGroupId, 1, 1000) }, {
            liveData.postValue(it?.records)
        })
    }

    fun searchUserList(nickName: String, searchTroy: SearchTroy<InterestUser>) {
        val uId = appDataSource.user().userId.toInt()
        // This local value shadows the field and is created fresh on each search. Results reach
        // only this searchTroy, within its lifecycleOwner, and a null response posts nothing.
        val liveData = SingleLiveData<List<InterestUser>>()
        liveData.observe(searchTroy.lifecycleOwner,searchTroy)
        sendRequest({ api.searchUserList(uId, nickName) }, {
            if (it != null) {
                liveData.postValue(it.records)
            }
        })

    }
}
