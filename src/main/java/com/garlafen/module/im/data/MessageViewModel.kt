/*
 * Backs a chat screen on the Hyphenate chat SDK. It loads conversation history from the local
 * database or the server into a MultiTypeAdapter, and sends text, voice, image, custom and
 * forwarded messages. It also sends read receipts and builds quote and share payloads. The group
 * flag set through setGroupChat steers chat types, receipts and the send gate, so it should be set
 * before loading or sending; queryMemberByGroupId then fills the member data and the amIInGroup
 * flag that checkNetwork consults. Most send paths attach a fresh status callback that updates the
 * message and posts a sent message, a failure Triple or an upload-progress Pair to one LiveData.
 */
package com.garlafen.module.im.data

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.SafeLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.base.adapter.recycler.MultiTypeAdapter
import com.android.base.utils.android.views.Resources
import com.android.base.widget.ScrollChildSwipeRefreshLayout
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.StorageManager
import com.app.base.data.models.MsgQuote
import com.app.base.mvvm.BaseViewModel
import com.app.base.widget.dialog.TipsManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.garlafen.module.im.R
import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatManager
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMFetchMessageOption
import com.hyphenate.chat.EMGroupManager
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMUserInfoManager
import com.hyphenate.chat.EMVoiceMessageBody
import com.hyphenate.exceptions.HyphenateException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

/**
 * chatManager handles sending, fetching and receipts; api serves only the group member query, and
 * storageManager only records that a full history has been fetched.
 */
class MessageViewModel @Inject constructor(
    private val storageManager: StorageManager,
    private val api: IMApi,
    private val appDataSource: AppDataSource,
    private val chatManager: EMChatManager,
    private val userInfoManager: EMUserInfoManager,
    private val client: EMClient,
    private val groupManager: EMGroupManager
) : BaseViewModel() {
    private var isGroupChat = false //当前是否是群聊状态
    /**
     * Starts true, so group sends pass checkNetwork until a loaded member list shows the current
     * user is missing.
     */
    private var amIInGroup = true //我是否还在当前群中
    fun isGroupChat() = isGroupChat
    fun setGroupChat(groupChat: Boolean) { isGroupChat = groupChat }
    fun getAmIInGroup() = amIInGroup
    private val groupUsers = mutableListOf<GroupUser>() //当前群用户列表
    /**
     * Paging cursor for loadHistoryMessage: empty means no page has been fetched yet, and the
     * server value "undefined" marks the end. It is shared across calls, so a second history load
     * in the same instance continues from where the last one stopped.
     */
    private var cursor: String = ""

    /**
     * Chat type stamped on text, voice and image sends; forwarded, custom and invite messages take
     * an explicit chatType instead.
     */
    private fun getChatType() = if (isGroupChat) EMMessage.ChatType.GroupChat else EMMessage.ChatType.Chat

    /** 加载当前群组用户 */
    fun queryMemberByGroupId(conversationId: String, chatAdapter: MultiTypeAdapter? = null) {
        // Single chats have no member list, so nothing is requested.
        if (!isGroupChat) return
        sendRequest(
            { api.queryMemberByGroupId(conversationId, true) },
            { list ->
                if (groupUserKV.get(conversationId) == null) {
                    // Creates the per-conversation map from userId to GroupUser on first load, so
                    // the put below can dereference it with !!; later loads overwrite entries by
                    // userId.
                    groupUserKV.put(conversationId, mutableMapOf())
                }
                list?.forEach {
                    groupUserKV.get(conversationId)!!.put(it.userId, it)
                    groupUsers.add(it)
                }
                // Membership means the current user's id appears in groupUsers; checkNetwork uses
                // this flag to block group sends.
                amIInGroup = groupUsers.find { it.userId == appDataSource.user().userId } != null
                Timber.e("我在群里:$amIInGroup")
                // Adapter changes must run on the main thread; this rebinds rows so they can pick
                // up the member data.
                viewModelScope.launch(Dispatchers.Main) {
                    chatAdapter?.notifyDataSetChanged()
                }
            }
        )
    }

    /** 获取本地消息历史 */
    fun loadLocalMessages(
        msgId: String,
        refreshView: ScrollChildSwipeRefreshLayout,
        rvList: RecyclerView,
        chatAdapter: MultiTypeAdapter,
        conversationId: String,
        loadComplete: () -> Unit
    ) {
        // The database or server read blocks, so it runs on IO; UI work switches to Main below.
        viewModelScope.launch(Dispatchers.IO) {
            val messages = getConversationMessage(conversationId, msgId)
            Timber.e(">>>>messages.size:${messages.size}")
            withContext(Dispatchers.Main) {
                messages.forEachIndexed { index, emMessage ->
                    printMessage(index, emMessage)
                }
                // An empty msgId means the first page, the only case that jumps to the newest
                // message; later pages come from pull-to-refresh and keep the scroll position.
                val shouldScrollToBottom = msgId.isEmpty()
                refreshView.isRefreshing = false
                // CMD messages carry no visible content and are dropped; the page is inserted at
                // index 0, above the rows already shown.
                chatAdapter.addItemsAt(0, messages.filter { it.type != EMMessage.Type.CMD })
                if (shouldScrollToBottom) {
                    // Posting waits until the RecyclerView has laid out the inserted rows, so
                    // itemCount - 1 targets the last one.
                    rvList.post {
                        rvList.layoutManager?.scrollToPosition(chatAdapter.itemCount - 1)
                    }
                }
                loadComplete.invoke()
            }
            // Runs back on the IO coroutine after the UI update; images whose local file is
            // missing are downloaded so they can be displayed.
            messages.filter { it.type == EMMessage.Type.IMAGE }.forEach { message ->
                val image = message.body as EMImageMessageBody
                if (!FileUtils.isFileExists(image.localUrl)) {
                    chatManager.downloadAttachment(message)
                }
            }
        }
    }

    /** 远端加载消息历史 */
    fun loadHistoryMessage(
        refreshView: SwipeRefreshLayout,
        rvList: RecyclerView,
        chatAdapter: MultiTypeAdapter,
        chatType: EMConversation.EMConversationType,
        conversationId: String,
        loadComplete: () -> Unit
    ) {
        Timber.e("loadHistoryMessage.cursor:${cursor}")
        val option = EMFetchMessageOption()
        // Fetches up to 30 messages per page, starting at the shared cursor; an empty cursor
        // starts from the newest.
        chatManager.asyncFetchHistoryMessages(conversationId, chatType, 30, cursor, option, object : EMValueCallBack<EMCursorResult<EMMessage>> {
            override fun onSuccess(value: EMCursorResult<EMMessage>?) {
                if (value != null) {
                    // Captured before the cursor is overwritten, so only the first page of a load
                    // scrolls to the bottom.
                    val shouldScrollToBottom = cursor.isEmpty()
                    cursor = value.cursor
                    viewModelScope.launch(Dispatchers.Main) {
                        refreshView.isRefreshing = false
                        // The page is reversed before it is placed at index 0, the same insertion
                        // point used for local pages.
                        chatAdapter.addItemsAt(0, value.data.filter { it.type != EMMessage.Type.CMD }.reversed())
                        if (shouldScrollToBottom) {
                            rvList.post {
                                rvList.layoutManager?.scrollToPosition(chatAdapter.itemCount - 1)
                            }
                        }
                        // Keeps requesting pages until the server returns "undefined" as the
                        // cursor, so one call pulls the whole history. For example, with 75
                        // messages the pages of 30, 30 and 15 are each prepended, and loadComplete
                        // runs only once, after the page whose cursor is "undefined".
                        if (cursor != "undefined") {
                            loadHistoryMessage(refreshView, rvList, chatAdapter, chatType, conversationId, loadComplete)
                        } else {
                            // The flag stored under key_im_<conversationId> in user storage
                            // records that this conversation's full history has been fetched.
                            storageManager.userStorage().putBoolean("key_im_$conversationId", true)
                            Timber.e("all message loaded.cursor:$cursor")
                            loadComplete.invoke()
                        }
                    }
                    // Images and voice clips whose local file is missing are downloaded; this runs
                    // directly in the SDK callback, outside the coroutine.
                    value.data.filter { it.type == EMMessage.Type.IMAGE || it.type == EMMessage.Type.VOICE }.forEach { message ->
                        val path = when (message.body) {
                            is EMImageMessageBody -> {
                                (message.body as EMImageMessageBody).localUrl
                            }
                            is EMVoiceMessageBody -> {
                                (message.body as EMVoiceMessageBody).localUrl
                            }
                            else -> {
                                ""
                            }
                        }
                        if (!FileUtils.isFileExists(path)) {
                            chatManager.downloadAttachment(message)
                        }
                    }
                }
            }

            // On failure, paging stops and the spinner is cleared, but loadComplete is not called;
            // the cursor keeps its last value.
            override fun onError(error: Int, errorMsg: String?) {
                Timber.e(">>>>loadHistoryMessage:,error:$error,errorMsg:$errorMsg")
                viewModelScope.launch(Dispatchers.Main) {
                    refreshView.isRefreshing = false
                }
            }
        })
    }

    fun checkNetwork(
        disconnectTip: String = Resources.getString(R.string.im_network_unavailable),
        networkAvailable: () -> Unit
    ) {
        // Gate for sends: the action runs only when the device is online and, in a group, the user
        // is still a member; otherwise a tip is shown and nothing is sent.
        when {
            !NetworkUtils.isConnected() -> {
                // 网络不可用,不可以发消息
                TipsManager.showMessage(disconnectTip)
            }
            isGroupChat && !amIInGroup -> {
                // 你已不在群内
                TipsManager.showMessage(StringUtils.getString(R.string.im_not_in_group))
            }
            else -> {
                networkAvailable.invoke()
            }
        }
    }

    /** 全局感知消息发送事件 */
    private val _sendMsgEvent: SafeLiveData<Any> = SafeLiveData()
    /**
     * Exposed read-only. Its value is a sent EMMessage, a Triple(code, error, message) on failure,
     * or a Pair(message, progress) during image upload, so observers must check the type.
     */
    fun getSendMsgEvent(): LiveData<Any> {
        return _sendMsgEvent
    }

    /** 发送语音消息 */
    fun senVoiceMessage(
        path: String,
        duration: Int,
        toChatUsername: String,
        chatAdapter: MultiTypeAdapter
    ) {
        checkNetwork {
            val message = EMMessage.createVoiceSendMessage(path, duration, toChatUsername)
            message.chatType = getChatType()
            // sendMsgCallback builds a new callback on each access, so each message gets its own
            // instance holding that message.
            message.setMessageStatusCallback(sendMsgCallback.also { it.setMessage(message) })
            // The adapter row is added right after sendMessage starts, so it appears before the
            // result; the callback later updates its status.
            chatManager.sendMessage(message)
            chatAdapter.add(message)
        }
    }

    //发送自定义消息
    fun sendCustomMessage(
        params: Map<String, String>,
        toUserId: String,
        chatType: EMMessage.ChatType
    ) {
        // optType becomes the custom event name, and the whole params map, optType included,
        // travels as the body params.
        val optType = params["optType"]
        val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        val customBody = EMCustomMessageBody(optType)
        customBody.params = params
        message.addBody(customBody)
        message.to = toUserId
        message.chatType = chatType

        // Unlike the other sends, this skips checkNetwork and sendMsgCallback: it shows only a
        // share success or failure tip, posts nothing to the send event and adds no adapter row.
        message.setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() {
                TipsManager.showMessage(StringUtils.getString(R.string.im_share_succeed))
            }

            override fun onError(code: Int, error: String?) {
                Timber.e("sendCustomMessage.code:$code,error:$error")
                TipsManager.showMessage("${StringUtils.getString(R.string.im_share_failed)},code:$code,error:$error")
            }
        })
        chatManager.sendMessage(message)
    }

    fun sendImageMessage(path: String, toChatUserId: String, chatAdapter: MultiTypeAdapter? = null) {
        checkNetwork {
            // The true argument asks the SDK to send the original image rather than a compressed
            // copy.
            val message = EMMessage.createImageSendMessage(path, true, toChatUserId)
            message.chatType = getChatType()
            // Marked in progress up front, so the row can show an upload state before the first
            // progress callback.
            message.status = EMMessage.Status.INPROGRESS
            message.setMessageStatusCallback(sendMsgCallback.also { it.setMessage(message) })
            chatManager.sendMessage(message)
            chatAdapter?.add(message)
        }
    }

    fun sendTextMessage(content: String = "", toChatUserId: String, chatAdapter: MultiTypeAdapter?, quotedMsg: EMMessage? = null) {
        checkNetwork {
            val textMessage = EMMessage.createTextSendMessage(content, toChatUserId)
            textMessage.chatType = getChatType()
            textMessage.setMessageStatusCallback(sendMsgCallback.also { it.setMessage(textMessage) })

            //处理自定义属性
            if (quotedMsg != null) {
                var type = ""
                // Builds the quote preview and type label from the quoted message. For example, a
                // 2-second voice message gives the audio preview followed by 2″, with type
                // "audio"; custom messages use their event name as the type.
                val preview = when (quotedMsg.type) {
                    EMMessage.Type.TXT -> {
                        type = "txt"
                        (quotedMsg.body as EMTextMessageBody).message
                    }
                    EMMessage.Type.IMAGE -> {
                        type = "img"
                        MSG_PREVIEW_IMAGE
                    }
                    EMMessage.Type.VOICE -> {
                        type = "audio"
                        "${MSG_PREVIEW_AUDIO}${(quotedMsg.body as EMVoiceMessageBody).length}″" //2″
                    }
                    EMMessage.Type.CUSTOM -> {
                        type = (quotedMsg.body as EMCustomMessageBody).event()
                        if (type == "box") MSG_PREVIEW_BOX else MSG_PREVIEW_STATIC
                    }
                    else -> {
                        ""
                    }
                }
                // The quote is serialized through Gson into a JSONObject attribute named msgQuote,
                // carrying the quoted id, preview, sender and type.
                textMessage.setAttribute("msgQuote", JSONObject(GsonUtils.toJson(MsgQuote(quotedMsg.msgId, preview, quotedMsg.from, type))))
            }
            // Group messages ask for group read acks; single-chat messages have isAcked set on the
            // outgoing message.
            if (isGroupChat) {
                textMessage.isNeedGroupAck = true
            } else {
                textMessage.isAcked = true
            }
            chatManager.sendMessage(textMessage)
            chatAdapter?.add(textMessage)
        }
    }

    //发送消息回调
    private val sendMsgCallback get() = object : CallbackWithMessage() {
        //发送成功
        override fun onSuccess() {
            // A custom getter returns a fresh object on each read, so the message and share flag
            // set on it belong only to the message it was attached to. On success the message is
            // marked SUCCESS and posted as is.
            if (getMessage() != null) {
                getMessage()!!.status = EMMessage.Status.SUCCESS
                _sendMsgEvent.postValue(getMessage())
            }
            // Only dispatchMessage sets the share flag, so only forwarded messages get the shared
            // tip; the flag is reset after either outcome.
            if (isShare()) {
                TipsManager.showMessage(StringUtils.getString(R.string.im_message_shared))
            }
            setShare(false)
        }

        override fun onError(code: Int, error: String?) {
            Timber.e("sendMsgCallback.code:$code,error:$error")
            setShare(false)
            if (getMessage() != null) {
                getMessage()!!.status = EMMessage.Status.FAIL
                // Failure posts a Triple instead of the message, so observers can tell failure
                // from success by the payload type; a null error becomes an empty string.
                _sendMsgEvent.postValue(
                    Triple(
                        code,
                        error ?: "",
                        getMessage()!!
                    )
                )
            }
        }

        override fun onProgress(progress: Int, status: String?) {
            super.onProgress(progress, status)
            Timber.v("upload image progress:$progress")
            val msg = getMessage()
            // Only image uploads report progress to observers; the value is also stored on the
            // message itself.
            msg?.let {
                if (it.type == EMMessage.Type.IMAGE) {
                    it.progress = progress
                    _sendMsgEvent.postValue(Pair(msg, progress))
                }
            }

        }
    }

    //系统消息是自定义消息的一种用法，不是聊天sdk自带的功能
    fun getSystemMessage(toChatUsername: String, text: String = Resources.getString(R.string.im_send_restrict_hint), chatType: EMMessage.ChatType = EMMessage.ChatType.Chat, customType: String = "system"): EMMessage {
        // Builds the message but does not send it, so the caller decides when to send or insert
        // it. The callback is attached now, so a later send reports through the send event. The
        // body carries only a text param under the given customType event.
        Timber.e("sendSystemMessage.toChatUsername:$toChatUsername")
        val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        val customBody = EMCustomMessageBody(customType)
        customBody.params = mapOf("text" to text)
        message.addBody(customBody)
        message.setMessageStatusCallback(sendMsgCallback.also { it.setMessage(message) })
        message.to = toChatUsername
        message.chatType = chatType
        return message
    }

    /** 发送群邀请消息 */
    fun sendGroupInviteMessage(toChatUsername: String, chatAdapter: MultiTypeAdapter? = null, chatType: EMMessage.ChatType, inviteUserId: String, invitedUserIds: String) {
        Timber.e("sendGroupInviteMessage.toChatUsername:$toChatUsername,inviteUserId:$inviteUserId,invitedUserIds:$invitedUserIds")
        checkNetwork {
            val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
            // The invite body holds the inviting user and the invited user ids, as given, in one
            // userIds string.
            val customBody = EMCustomMessageBody("groupInvite")
            customBody.params = mapOf<String, String?>("inviteUserId" to inviteUserId, "userIds" to invitedUserIds)
            message.addBody(customBody)
            message.setMessageStatusCallback(sendMsgCallback.also { it.setMessage(message) })
            message.to = toChatUsername
            message.chatType = chatType
            chatManager.sendMessage(message)
            chatAdapter?.add(message)
        }
    }

    /** 消息分发器 */
    fun dispatchMessage(toChatUsername: String, srcMsg: EMMessage, chatType: EMMessage.ChatType, chatAdapter: MultiTypeAdapter? = null) {
        // Forwards a message to another chat. Text and custom content are copied into a new
        // message, images are resent from a local file, and any other type is ignored. Each copy
        // is marked as a share, so success shows a tip.
        when (srcMsg.type) {
            EMMessage.Type.TXT -> {
                val msgBody = srcMsg.body as EMTextMessageBody
                checkNetwork {
                    val message = EMMessage.createTextSendMessage(msgBody.message, toChatUsername)
                    message.chatType = chatType
                    message.setMessageStatusCallback(sendMsgCallback.also { it.setMessage(message); it.setShare(true) })
                    chatManager.sendMessage(message)
                    chatAdapter?.add(message)
                }
            }
            EMMessage.Type.IMAGE -> {
                // If neither the full image nor the thumbnail exists locally, nothing is sent and
                // no tip is shown.
                getImageForwardUri(srcMsg.body as EMImageMessageBody)?.let { uri ->
                    checkNetwork {
                        val message = EMMessage.createImageSendMessage(uri, true, toChatUsername)
                        message.chatType = chatType
                        message.status = EMMessage.Status.INPROGRESS
                        //标记为分享消息
                        message.setMessageStatusCallback(sendMsgCallback.also { it.setMessage(message); it.setShare(true) })
                        chatManager.sendMessage(message)
                        chatAdapter?.add(message)
                    }
                }
            }
            EMMessage.Type.CUSTOM -> {
                checkNetwork {
                    val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
                    // The source body object is attached to the new message as is, so the
                    // forwarded message keeps the same event and params.
                    message.addBody(srcMsg.body as EMCustomMessageBody)
                    message.to = toChatUsername
                    //标记为分享消息
                    message.setMessageStatusCallback(sendMsgCallback.also { it.setMessage(message); it.setShare(true) })

                    message.chatType = chatType
                    chatManager.sendMessage(message)
                    chatAdapter?.add(message)
                }
            }
            else -> {

            }
        }
    }

    private fun getImageForwardUri(body: EMImageMessageBody?): Uri? {
        // Prefers the full local image, then the local thumbnail; returns null when the body is
        // null or neither file exists.
        return if (body == null) null else if (FileUtils.isFileExists(body.localUrl)) {
            Uri.parse(body.localUrl)
        } else if (FileUtils.isFileExists(body.thumbnailUrl)) {
            Uri.parse(body.thumbnailUrl)
        } else null
    }

    /** 重新发送消息 */
    fun resendMessage(message: EMMessage) {
        checkNetwork {
            // Resetting the status to CREATE and stamping both times with now makes the resent
            // message count as the newest. updateMessage stores these changes locally before the
            // send. No adapter row is added, so the existing row is reused.
            message.status = EMMessage.Status.CREATE
            val currentTimeMillis = System.currentTimeMillis()
            message.localTime = currentTimeMillis
            message.msgTime = currentTimeMillis

            message.setMessageStatusCallback(sendMsgCallback.also { it.setMessage(message) })

            chatManager.updateMessage(message)
            chatManager.sendMessage(message)
        }
    }

    /**
     * 从数据库获取消息，本地没有会话时从服务器拉取
     *
     * @param conversationId 会话id，单聊就是对方id，群聊是群id
     * @param msgId 在获取消息的起点，从这个消息之前开始获取
     */
    private fun getConversationMessage(
        conversationId: String,
        msgId: String
    ): List<EMMessage> {
        val messages = mutableListOf<EMMessage>()
        // An existing local conversation is read from the database: up to 30 messages before
        // msgId, or the newest 30 when msgId is empty.
        val loadedConversation = chatManager.getConversation(conversationId)
        loadedConversation?.let { conversation ->
            return conversation.loadMoreMsgFromDB(msgId.ifEmpty { null }, 30)
        } ?: let {
            val type = if (isGroupChat) EMConversation.EMConversationType.GroupChat else EMConversation.EMConversationType.Chat
            // No local conversation yet: pull up to 30 messages from the server with a blocking
            // call, using the current group or single chat type. A failed fetch leaves the list empty.
            try {
                messages.addAll(chatManager.fetchHistoryMessages(conversationId, type, 30, msgId.ifEmpty { null }).data)
            } catch (e: HyphenateException) {
                Timber.e(e, "fetchHistoryMessages failed,conversationId:$conversationId")
            }
        }
        return messages
    }

    fun printMessage(index: Int, msg: EMMessage) {
        // Logs one message at verbose level with its index; loadLocalMessages calls it for each
        // loaded message.
        val type = msg.type
        var chatType = msg.chatType
        var from = msg.from
        var to = msg.to
        var body = msg.body.operatorId()
        var ack = msg.isAcked
        var disAck = msg.isDelivered
        val unread = msg.isUnread
        val listened = msg.isListened
        var roamMessages = msg.isOnlineState
        var direction = msg.direct()
        var user = msg.userName
        var id = msg.msgId
        var ext = msg.ext()
        var status = msg.status()
        Timber.v("$index,--msgId:$id --type:$type, chatType:$chatType, from:$from, to:$to,ext:$ext")
    }

    fun readMessage(message: EMMessage) {
        viewModelScope.launch(Dispatchers.IO) {
            val conversationId = message.conversationId()
            //获取此会话
            val conversation = chatManager.getConversation(conversationId)
            // 标记该消息为已读
            if (message.isAcked) {
                conversation?.markMessageAsRead(message.msgId)
                return@launch
            }
            try {
                //发送已读回执到服务器
                if (isGroupChat) {
                    // The group read receipt carries the message's text content, or an empty string for other types.
                    chatManager.ackGroupMessageRead(conversationId, message.msgId, (message.body as? EMTextMessageBody)?.message ?: "")
                    // Only the group branch clears isUnread on the message object; both branches
                    // then rely on markMessageAsRead below.
                    message.isUnread = false
                } else {
                    chatManager.ackMessageRead(message.from, message.msgId)
                }
            } catch (e: HyphenateException) {
                // A failed receipt is only printed, and the local read mark below still runs.
                e.printStackTrace()
            }
            conversation?.markMessageAsRead(message.msgId)
        }
    }

    /** 规划引用内容 */
    fun makeQuote(msg: EMMessage): String {
        // Uses the same preview rules as the quote in sendTextMessage but returns only the text;
        // for example, a 5-second voice message gives the audio preview, a space, then 5″.
        return when (msg.type) {
            EMMessage.Type.TXT -> {
                (msg.body as EMTextMessageBody).message
            }
            EMMessage.Type.IMAGE -> {
                MSG_PREVIEW_IMAGE
            }
            EMMessage.Type.VOICE -> {
                MSG_PREVIEW_AUDIO + " " + (msg.body as EMVoiceMessageBody).length + "″"
            }
            EMMessage.Type.CUSTOM -> {
                if ((msg.body as EMCustomMessageBody).event() == "box") MSG_PREVIEW_BOX else MSG_PREVIEW_STATIC
            }
            else -> {
                ""
            }
        }
    }

    /** 规划分享内容params */
    fun makeShareParams(msg: EMMessage): Map<String, String> {
        // Share type codes: 0 for text or other types, 1 for image, 2 for a custom message that is
        // not a box, 3 for a custom box message.
        val type = when (msg.type) {
            EMMessage.Type.IMAGE -> {
                1
            }
            EMMessage.Type.CUSTOM -> {
                if ((msg.body as EMCustomMessageBody).event() == "box") 3 else 2
            }
            else -> {
                0
            }
        }
        val ext = mutableMapOf<String, String>()
        // Any type other than image or custom is read as a text body.
        val content = when (msg.type) {
            EMMessage.Type.IMAGE -> {
                val body = msg.body as EMImageMessageBody
                // Images share their local path when there is one, otherwise the remote URL.
                if (TextUtils.isEmpty(body.localUrl)) body.remoteUrl else body.localUrl
            }
            EMMessage.Type.CUSTOM -> {
                //自定义消息
                val bean = (msg.body as EMCustomMessageBody).apply {
                    // Custom params are copied into extra, so the receiver gets them as JSON; for
                    // other types, extra is an empty JSON object.
                    ext.putAll(params)
                }
                // Content reads as "[BoxVideo]<title>\n<intro>" or the same with the stereoscopic
                // photo label, taken from the custom params; a missing key prints as null.
                val title = if (bean.event() == "box") "BoxVideo" else Resources.getString(R.string.stereoscopic_photo)
                "[${title}]${bean.params["title"]}\n${bean.params["intro"]}"
            }
            else -> {
                (msg.body as EMTextMessageBody).message
            }
        }
        return mapOf(
            "type" to type.toString(),
            "content" to content,
            "extra" to GsonUtils.toJson(ext)
        )
    }

    //加载服务器会话列表
    fun asyncLoadConversations(cursor: String) {
        // Requests one page of up to 50 server conversations after the given cursor, and only logs
        // the result; this parameter shadows the history cursor field.
        chatManager.asyncFetchConversationsFromServer(50, cursor, object : EMValueCallBack<EMCursorResult<EMConversation>> {
            override fun onSuccess(value: EMCursorResult<EMConversation>?) {
                Timber.e("cursor:${value?.cursor}")
            }

            override fun onError(error: Int, errorMsg: String?) {
                Timber.e("asyncLoadConversations.error:$error .errorMsg:$errorMsg")
            }
        })
    }

}
