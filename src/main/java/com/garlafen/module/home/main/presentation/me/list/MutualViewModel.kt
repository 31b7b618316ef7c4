/*
 * Loads the user's mutual list and edits groups, notes and follow state through MainApi, running
 * each request via sendRequest with a success callback. Every method except the search overload
 * reports into one shared live value, each posting a different kind of value: the sorted page, an
 * empty string, the group result, true, or a caller tag. Observers must tell results apart by type
 * or content.
 */
package com.garlafen.module.home.main.presentation.me.list

import com.android.base.app.aac.SingleLiveData
import com.app.base.data.app.AppDataSource
import com.app.base.mvvm.BaseViewModel
import com.app.base.utils.PinyinInterface
import com.app.base.utils.PinyinTools
import com.garlafen.module.home.main.data.MainApi
import com.garlafen.module.home.main.data.fans.MutualUser
import javax.inject.Inject

class MutualViewModel @Inject constructor(
    private val appDataSource: AppDataSource,
    private val api: MainApi
) :
    BaseViewModel() {
    private val _mutualList = SingleLiveData<Any?>()
    val mutualLiveData: SingleLiveData<Any?>
        get() = _mutualList

    fun getMutualList(page: Int, search: String = "") {
        val user = appDataSource.user()
        sendRequest({
            api.getMutualList(user.userId.toInt(), page, search)
        }, {
            // A null result posts nothing, so the observer gets no signal for that page.
            if (it == null) return@sendRequest
            // Sorts the records in place by the pinyin order before posting; the search overload
            // skips this sort.
            PinyinTools.sort(it.records as MutableList<PinyinInterface>)
            _mutualList.postValue(it)
        })
    }

    fun getMutualList(
        search: String,
        troy: SearchTroy<MutualUser>
    ) {
        val user = appDataSource.user()
        // A new live value on each call, bound to troy's lifecycle, so this result reaches only
        // troy and not the shared observers.
        val disposable = SingleLiveData<List<MutualUser>>()
        disposable.observe(troy.lifecycleOwner, troy)
        sendRequest({
            // Search always asks for page 1 only.
            api.getMutualList(user.userId.toInt(), 1, search)
        }, { p ->
            p?.let {
                disposable.postValue(it.records)
            }
        })
    }

    /**
     * 修改分组或者标识
     */
    fun updateInfo(user: MutualUser) {
        val body = user.getPostValue(appDataSource.user().userId.toInt())
        sendRequest({
            api.insertOrUpdateInterestUser(body)
        }, {
            // Posts an empty string as a done signal; changeUserNote posts the same value.
            _mutualList.postValue("")
        })
    }

    fun changeUserNote(user: MutualUser) {
        val body = user.noteBody
        sendRequest({
            api.setUserNode(body)
        }, {
            _mutualList.postValue("")
        })
    }

    fun getGroupInfo(sourceUserId: Int) {
        val userId = appDataSource.user().userId.toInt()
        sendRequest({
            api.getInterestGroup(userId, sourceUserId)
        }, { r ->
            _mutualList.postValue(r)
        })
    }

    fun createGroup(name: String) {
        val userId = appDataSource.user().userId.toInt()
        val hashMap = HashMap<String, Any>().apply {
            put("name", name)
            put("userId", userId)
        }
        sendRequest({
            api.updateGroupInfo(hashMap)
        }, {
            // Posts true on success without reading the response.
            _mutualList.postValue(true)
        })
    }

    /**
     * do:
     * update my group info, or insert
     */
    fun updateUserGroupInfo(
        groupId: String,
        isFollowed: Boolean,
        sourceUserId: String,
        tag: String = ""
    ) {
        val userId = appDataSource.user().userId.toInt()
        val body = HashMap<String, Any>().apply {
            // For example, isFollowed=false sends "cancel".
            put("interestUserState", if (isFollowed) "interest" else "cancel")
            put("interestGroupId", groupId)
            put("sourceUserId", sourceUserId)
            put("userId", userId)
        }
        sendRequest({
            api.insertOrUpdateInterestUser(body)
        }, {
            // Echoes the caller's tag so the observer can match this reply; the default tag posts
            // the same value as updateInfo.
            _mutualList.postValue(tag)
        })
    }
}
