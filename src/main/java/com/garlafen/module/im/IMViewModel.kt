package com.garlafen.module.im

import androidx.lifecycle.LiveData
import com.android.base.app.aac.SingleLiveData
import com.app.base.data.app.AppDataSource
import com.app.base.data.models.IMConversation
import com.app.base.data.models.PageData
import com.app.base.mvvm.BaseViewModel
import com.app.base.widget.dialog.TipsManager
import com.garlafen.module.im.data.ButtonStatus
import com.garlafen.module.im.data.IMApi
import com.garlafen.module.im.data.MyFriend
import javax.inject.Inject

class IMViewModel @Inject constructor(
    private val appDataSource: AppDataSource,
    private val api: IMApi
) : BaseViewModel() {
    private val _liveData = SingleLiveData<Any>()
    private val _menuData = SingleLiveData<List<ButtonStatus>>()
    private val _mutualList = SingleLiveData<PageData<MyFriend>>()
    val liveData: LiveData<Any> get() = _liveData
    val menuData: LiveData<List<ButtonStatus>> get() = _menuData
    val mutualLiveData: LiveData<PageData<MyFriend>> get() = _mutualList
    fun getConversationList(
        chatType: Int,
        isShare: Boolean,
        error: (Throwable) -> Unit
    ) {
        sendRequest(request = { api.getConversationList(isShare, chatType) }, success = {
            it?.let {
                _liveData.postValue(it)
            }
        }, error = error)
    }

    fun getMutualList(page: Int, search: String = "") {
        val user = appDataSource.user()
        sendRequest(request = { api.getMutualList(user.userId.toInt(), page, search) }, success = {
            it?.let {
                _mutualList.postValue(it)
            }
        })
    }

    fun getGroupInfo(groupId: String) {
        sendRequest(request = { api.getGroupInfo(groupId) }, success = {
            it?.let {
                _liveData.postValue(it)
            }
        })
    }

    fun getGroupCanAddUser(groupId: String) {
        sendRequest(request = { api.getCanAddUserList(groupId) }, success = {
            it?.let {
                _liveData.postValue(it)
            }
        })
    }

    fun topConversation(
        conversationId: String,
        top: Boolean,
        chatType: Int = 1
    ) {
        sendRequest(request = {
            api.riseTop(
                mapOf(
                    "conversationId" to conversationId,
                    "top" to top,
                    "chatType" to chatType
                )
            )
        }, success = {
            _liveData.postValue(!top)
        })
    }

    fun unReadClear(conversation: IMConversation) {
        if (conversation.unread <= 0) return
        sendRequest(request = {
            api.unReadClear(
                mapOf(
                    "chatType" to conversation.chatType,
                    "conversationId" to conversation.remoteUserId
                )
            )
        }, success = {

        }, error = {

        })
    }

    fun sendBoxMsg(
        conversation: IMConversation, params: Map<String, String>, content: String? = ""
    ) {
        if (params["optType"] == "box") {
            val status = params["id"]
            val msg = content ?: ""
            status?.let {
                sendRequest(request = {
                    api.sharedBoxMsg(
                        mapOf(
                            "chatType" to conversation.chatType, "id" to status, "msg" to msg,
                            "to" to conversation.remoteUserId
                        )
                    )
                }, success = {
                    TipsManager.showMessage(R.string.edit_success)
                })
            }
        }
    }

    fun getButtonStatus() {
        sendRequest(request = { api.getMsgRemind() }, success = {
            it?.let {
                _menuData.postValue(
                    it
                )
            }
        })
    }
}
