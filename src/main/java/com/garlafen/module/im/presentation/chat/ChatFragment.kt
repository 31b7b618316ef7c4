/*
 * Runs one chat screen: it loads the messages of the conversation named in the fragment arguments
 * into a MessageAdapter, sends text, voice, image and quoted messages through MessageViewModel,
 * and appends incoming messages for this conversation as the chat manager reports them.
 * onViewPrepared sets things up in a fixed order: views and listeners, LiveData observers, the
 * message list and its binders, the conversation lookup, and then the first load from the server
 * or from local storage. The input area switches between text, voice, emoji and media panels
 * through menuStatus, and it works with the soft-keyboard callback through keyboardShown. Send
 * results, group events and pin results arrive through LiveData and PushEventCenter channels, and
 * they update the adapter, the title and the pinned flag. The fragment registers itself as message
 * listener in onCreate and unregisters in onDestroy, and it listens for keyboard changes from
 * onStart to onStop.
 */
package com.garlafen.module.im.presentation.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.base.adapter.recycler.ItemOffsetDecoration
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.app.fragment.tools.nullableFragmentArgument
import com.android.base.utils.android.views.KTextWatcher
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.isGone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.android.common.gallery.GalleryActivity
import com.android.common.gallery.PullBackLayout
import com.app.base.AppContext
import com.app.base.data.app.StorageManager
import com.app.base.data.models.IMConversation
import com.app.base.mvvm.GroupViewModel
import com.app.base.permissions.getPermission
import com.app.base.push.PushEventCenter
import com.app.base.widget.dialog.DialogManager
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.NotificationWindow
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.module.im.IMNavigator
import com.garlafen.module.im.IMViewModel
import com.garlafen.module.im.R
import com.garlafen.module.im.adapter.CustomMsgRecvBinder
import com.garlafen.module.im.adapter.CustomMsgSendBinder
import com.garlafen.module.im.adapter.EmojiAdapter
import com.garlafen.module.im.adapter.GroupInviteMsgBinder
import com.garlafen.module.im.adapter.ImgMsgRecvBinder
import com.garlafen.module.im.adapter.ImgMsgSendBinder
import com.garlafen.module.im.adapter.MessageAdapter
import com.garlafen.module.im.adapter.SystemTextMsgBinder
import com.garlafen.module.im.adapter.TextMsgRecvBinder
import com.garlafen.module.im.adapter.TextMsgSendBinder
import com.garlafen.module.im.adapter.VoiceMsgRecvBinder
import com.garlafen.module.im.adapter.VoiceMsgSendBinder
import com.garlafen.module.im.audio.AudioPlaybackManager
import com.garlafen.module.im.data.GroupBean
import com.garlafen.module.im.data.MessageViewModel
import com.garlafen.module.im.data.getUrl
import com.garlafen.module.im.dialog.AudioRecordDialog
import com.garlafen.module.im.dialog.GroupOutWindow
import com.garlafen.module.im.dialog.PinDialog
import com.garlafen.module.im.dialog.showAudioRecordDialog
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMChatManager
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMVoiceMessageBody
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.min
import kotlinx.android.synthetic.main.im_fragment_chat.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ChatFragment : Hilt_ChatFragment(), KeyboardUtils.OnSoftInputChangedListener, EMMessageListener {

    /**
     * Holds a per-user boolean under "key_im_<conversationId>", which initData reads to choose
     * between a server load and a local load.
     */
    @Inject
    lateinit var storageManager: StorageManager

    @Inject
    lateinit var emojiAdapter: EmojiAdapter

    /**
     * Assigned in setUpMsgList. onViewPrepared calls that before checkConversationExist and
     * initData, which both read and add items.
     */
    internal lateinit var chatAdapter: MessageAdapter

    /**
     * Used both for the message listener registration and for conversation and message lookups by
     * id.
     */
    @Inject
    lateinit var chatManager: EMChatManager

    @Inject
    lateinit var imNavigator: IMNavigator

    /**
     * Each binder is registered in setUpMsgList, where its click callbacks are pointed at this
     * fragment.
     */
    @Inject
    lateinit var textMsgRecvBinder: TextMsgRecvBinder

    @Inject
    lateinit var textMsgSendBinder: TextMsgSendBinder

    @Inject
    lateinit var systemTextMsgBinder: SystemTextMsgBinder

    @Inject
    lateinit var voiceMsgRecvBinder: VoiceMsgRecvBinder

    @Inject
    lateinit var voiceMsgSendBinder: VoiceMsgSendBinder

    @Inject
    lateinit var customMsgRecvBinder: CustomMsgRecvBinder

    @Inject
    lateinit var customMsgSendBinder: CustomMsgSendBinder

    @Inject
    lateinit var imgMsgRecvBinder: ImgMsgRecvBinder

    @Inject
    lateinit var imgMsgSendBinder: ImgMsgSendBinder

    /**
     * Its groupId is set to conversationId in checkConversationExist before any invite message is
     * sent.
     */
    @Inject
    lateinit var groupInviteMsgBinder: GroupInviteMsgBinder

    /**
     * Scoped to this fragment. It also holds the group-chat flag that isGroupChat() returns after
     * checkConversationExist sets it.
     */
    internal val viewModel: MessageViewModel by viewModels()
    /**
     * Scoped to the activity, so events posted there by other screens of the same activity reach
     * the observer in subscribeLiveData.
     */
    private val groupViewModel: GroupViewModel by activityViewModels()
    /**
     * Emits either a GroupBean, which opens group settings, or a Boolean pin result;
     * subscribeLiveData handles both.
     */
    internal val imViewModel: IMViewModel by viewModels()

    /**
     * Only updateMenuStatus writes it, and only after chatEnable passes. Values 2 (emoji) and 3
     * (media) are also used.
     */
    private var menuStatus = 0      // 0=文字模式, 1=语音模式
    // showMoreMenu 用于决定"更多"图标是否显示（群聊或好友单聊）
    private var showMoreMenu = false

    // 当前选择的被引用的消息
    private var quotedMsg: EMMessage? = null

    /**
     * Stays null while the chat manager has no conversation for conversationId. The send-success
     * observer fetches it again after the first message goes out, and whether it is null decides
     * if the toolbar menu is shown.
     */
    internal var emConversation: EMConversation? = null

    /**
     * Compared with IMConversation.CHAT_TYPE_GROUP and CHAT_TYPE_FRIENDS, and in chatEnable and
     * checkNeedAddSysMsg also with 0 and 1 as raw numbers.
     */
    private val chatType by fragmentArgument<Int>("chat_type")

    /**
     * Both invite arguments are read only when iMConversation.unread is -1, and are then passed to
     * sendGroupInviteMessage.
     */
    private val inviteId by nullableFragmentArgument<String>("invite_id")
    private val invitedIds by nullableFragmentArgument<String>("invited_ids")

    /**
     * Passed to MessageAdapter. Its unread value of -1 triggers the group invite message in
     * checkConversationExist.
     */
    private val iMConversation by fragmentArgument<IMConversation>("IMConversation")

    // 会话id,群聊就是对方的groupId,单聊就是对方的userId
    internal val conversationId by fragmentArgument<String>("chat_id")

    /**
     * A var because group rename events replace it; group titles then show it as "name(count)".
     */
    private var conversationName by fragmentArgument<String>("chat_name")
    private val conversationAvatar by nullableFragmentArgument<String>("chat_avatar")

    // 会话是否置顶
    private val isTop by fragmentArgument<Boolean>("isTop")
    /**
     * Flipped by the Boolean result from imViewModel, read again from the conversation after the
     * first successful send, and handed to PinDialog as its starting state.
     */
    internal var pinned = false
    /**
     * Kept so that onDestroyView can dismiss a dialog that is still open.
     */
    internal var pinDialog: PinDialog? = null

    /**
     * Created on each ACTION_DOWN on btnVoice and fed every later touch event of that gesture.
     */
    private var voiceDialog: AudioRecordDialog? = null

    /**
     * Written only by onSoftInputChanged. updateMenuStatus and the list touch listener use it to
     * decide whether to hide the keyboard.
     */
    private var keyboardShown = false

    // 当前要分享的消息
    private var sharedMsg: EMMessage? = null

    /**
     * Black backdrop of the quoted-text overlay. onPull fades its alpha and onPullComplete
     * restores it to 255.
     */
    private val background = ColorDrawable(Color.BLACK)

    override fun provideLayout(): Int? {
        return R.layout.im_fragment_chat
    }

    /**
     * Registering here and unregistering in onDestroy keeps message delivery active across view
     * recreation, not just while a view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 收到消息时,这里就是会话界面，直接已读
        chatManager.addMessageListener(this)

        // The copy menu action needs this lateinit to be set before any click, which this
        // guarantees.
        clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * The order matters: setUpMsgList creates chatAdapter, which checkConversationExist and
     * initData need. checkConversationExist sets emConversation and the group flag that initData
     * relies on.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // 根据chatType来决定是否显示更多按钮（群聊与好友都显示）
        showMoreMenu = chatType == IMConversation.CHAT_TYPE_GROUP || chatType == IMConversation.CHAT_TYPE_FRIENDS
        Timber.e("chatType:$chatType  ,   conversationId:$conversationId  ,  conversationName:$conversationName  ,  conversationAvatar=$conversationAvatar,showMoreMenu=$showMoreMenu")

        setupView()

        subscribeLiveData()

        setUpMsgList()

        checkConversationExist()

        initData()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupView() {

        // The drawable is shared with the pull callback below, so changing its alpha fades the
        // overlay background while dragging.
        requireView().pullBackLayout.background = background
        // Tapping either the overlay or the quoted text closes the overlay.
        requireView().pullBackLayout.onDebouncedClick {
            requireView().pullBackLayout.gone()
        }
        requireView().tvRefText.onDebouncedClick {
            requireView().pullBackLayout.gone()
        }

        // Mode 2 and mode 3 toggle: pressing the same button again while its panel is open hides
        // the panel container.
        requireView().ivSendEmoji.onDebouncedClick {
            updateMenuStatus(2)
        }
        requireView().ivSendPic.onDebouncedClick {
            updateMenuStatus(3)
        }
        // The send path is blocked by chatEnable. Text is trimmed, so "  hi " is sent as "hi",
        // while whitespace-only input opens a confirm dialog instead of sending. The current quote
        // goes with the message and is then cleared.
        requireView().tvSendText.onDebouncedClick {
            if (!chatEnable()) return@onDebouncedClick
            val str = requireView().etMessage.text.toString().trim()
            if (str.isEmpty()) {
                DialogManager.showConfirmDialog(this, emptySendConfirm(this))
                return@onDebouncedClick
            }
            viewModel.sendTextMessage(str, conversationId, chatAdapter, quotedMsg)

            // Clearing the text fires afterTextChanged, which swaps the send button back to the
            // picture icon.
            requireView().etMessage.setText("")

            requireView().flQuote.gone()
            requireView().tvQuote.text = ""
            quotedMsg = null

            scrollToBottom()
        }
        requireView().ivGallery.onDebouncedClick {
            if (!chatEnable()) return@onDebouncedClick
            KeyboardUtils.hideSoftInput(requireActivity())

            // From target SDK 33 onward, on Android 13 and later devices, the granular media
            // permissions replace the storage permissions.
            val permissions = if (AppContext.get().applicationInfo.targetSdkVersion >= 33 && Build.VERSION.SDK_INT >= 33) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            getPermission(this, permissions, galleryPermissionResult(this))
        }
        // Requests the same permission set as the gallery button. What happens next depends on the
        // result handler built from this fragment.
        requireView().ivCamera.onDebouncedClick {
            if (!chatEnable()) return@onDebouncedClick
            KeyboardUtils.hideSoftInput(requireActivity())
            val permissions = if (AppContext.get().applicationInfo.targetSdkVersion >= 33 && Build.VERSION.SDK_INT >= 33) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            getPermission(this, permissions, cameraPermissionResult(this))
        }

        // Only menu_id_more is acted on, but every item click returns true, so all clicks count as
        // handled.
        requireView().altChatTitle.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_id_more) {
                // Members request group info, and the resulting GroupBean comes back through
                // imViewModel.liveData and opens group settings. Non-members get a tip. Single
                // chats open PinDialog with the current pinned state.
                if (viewModel.isGroupChat()) {
                    if (viewModel.getAmIInGroup()) {
                        // 已在群聊中,跳转到群聊信息页
                        imViewModel.getGroupInfo(conversationId)
                    } else {
                        // 不在群里，也就不能置顶
                        TipsManager.showMessage(getString(R.string.im_you_not_in_group))
                    }
                } else {
                    pinDialog = PinDialog(requireContext(), pinned, pinDialogResult(this))
                    pinDialog?.show()
                }
            }
            true
        }

        // This plain title is later replaced by "name(count)" for groups once the member count
        // arrives.
        requireView().altChatTitle.setTitle(conversationName)
        requireView().altChatTitle.centerTitleText()

        // On a first view emConversation is still null here, so the menu starts hidden until
        // checkConversationExist decides.
        if (emConversation == null) {
            requireView().altChatTitle.toolbar.menu.setGroupVisible(0, false)
        } else {
            requireView().altChatTitle.toolbar.menu.setGroupVisible(0, showMoreMenu)
        }

        // Only emptiness is checked, so whitespace-only input still shows the send button. The
        // send click then trims it to empty and shows the confirm dialog.
        requireView().etMessage.addTextChangedListener(KTextWatcher().apply {
            afterTextChanged {
                // 如果编辑框输入为空,显示发送默认图标,否则显示发送按钮
                if (it.isNullOrEmpty()) {
                    requireView().ivSendPic.visible()
                    requireView().tvSendText.gone()
                } else {
                    requireView().ivSendPic.gone()
                    requireView().tvSendText.visible()
                }
            }
        })

        // Returning true keeps the RecyclerView from handling the event. While the keyboard is up,
        // any touch closes it and the list does not scroll on that event. Otherwise only an
        // ACTION_DOWN while the panel is open is consumed, and it closes the panel.
        requireView().rvMsgList.setOnTouchListener { _, event ->
            if (keyboardShown) {
                // 点击消息列表,关闭键盘
                KeyboardUtils.hideSoftInput(requireView().etMessage)
                return@setOnTouchListener true
            } else if (requireView().flMenuContainer.visibility != View.VISIBLE || event.action != MotionEvent.ACTION_DOWN) {
                // 菜单未显示或不是按下事件,不处理该事件
                return@setOnTouchListener false
            }
            // 点击消息列表, 关闭已经打开的媒体菜单
            requireView().flMenuContainer.gone()
            return@setOnTouchListener true
        }

        // 下拉加载历史数据
        requireView().refreshView.setOnRefreshListener {
            loadLocalData()
        }

        requireView().pullBackLayout.setCallback(object : PullBackLayout.Callback {
            override fun onPullStart() {
                Timber.e("onPullStart")
            }

            override fun onPull(progress: Float) {
                // The fade reaches full transparency after one third of the pull. For example, a
                // progress of 0.1 gives p = 0.3 and alpha 178, and any progress of 0.34 or more
                // gives alpha 0.
                val p = min(1f, progress * 3f)
                background.alpha = (255 * (1f - p)).toInt()
            }

            override fun onPullCancel() {
                Timber.e("onPullCancel")
            }

            override fun onPullComplete() {
                Timber.e("onPullComplete")
                // Resetting alpha before hiding makes the next opened overlay start fully opaque.
                background.alpha = 255
                requireView().pullBackLayout.gone()
            }

        })

        // Clears the quote in the same three steps that follow a successful send.
        requireView().ivRemoveQuote.onDebouncedClick {
            requireView().flQuote.gone()
            requireView().tvQuote.text = ""
            quotedMsg = null
        }
        requireView().ivSendVoice.onDebouncedClick {

            // btnVoice is GONE in every mode except voice. So the first tap asks for RECORD_AUDIO,
            // and a tap while in voice mode returns to text mode 0.
            if (requireView().btnVoice.visibility == View.GONE) {
                getPermission(this, arrayOf(Manifest.permission.RECORD_AUDIO), voicePermissionResult(this))
            } else {
                updateMenuStatus(0)
            }
        }

        // Every event is consumed. ACTION_DOWN starts a new dialog with send and cancel callbacks,
        // and later MOVE and UP events go to that same dialog through a null-safe call.
        requireView().btnVoice.setOnTouchListener { v, event ->

            if (event.action == MotionEvent.ACTION_DOWN) {
                // Accessing the lazy window creates it if needed, and an open notification is
                // dismissed before recording starts.
                if (notificationWindow.isShowing) {
                    notificationWindow.dismiss()
                }
                voiceDialog = showAudioRecordDialog(voiceRecordSend(this), voiceRecordCancel(this))
                voiceDialog?.onTouch(v, event)
                return@setOnTouchListener true
            }
            voiceDialog?.onTouch(v, event)
            return@setOnTouchListener true
        }
    }

    /**
     * 0=文字输入模式
     * 1=语音模式
     * 2=表情模式
     * 3=选择图片或拍照模式
     */
    internal fun updateMenuStatus(newStatus: Int) {
        // When chatEnable fails, menuStatus and every panel stay as they were.
        if (!chatEnable()) return
        menuStatus = newStatus

        // Text mode returns early after asking for the keyboard. The keyboard callback then hides
        // the emoji and media panels.
        if (newStatus == 0) {
            requireView().llInput.visible()
            requireView().btnVoice.gone()
            requireView().ivSendPic.visible()
            requireView().ivSendVoice.setImageResource(R.drawable.im_ic_send_voice)
            requireView().tvSendText.gone()
            if (quotedMsg != null) {
                requireView().flQuote.visible()
            } else {
                requireView().flQuote.gone()
            }
            // Collapses any text selection to its end, so the caret sits after the selected text.
            requireView().etMessage.setSelection(requireView().etMessage.selectionEnd)
            KeyboardUtils.showSoftInput(requireView().etMessage)
            return
        }

        // The keyboard is hidden before a panel opens, because a nonzero keyboard height in
        // onSoftInputChanged would hide the panels again.
        if (keyboardShown) {
            KeyboardUtils.hideSoftInput(requireView().etMessage)
        }

        // menuStatus equals newStatus here; mode 0 has already returned.
        when (menuStatus) {
            2 -> {
                requireView().ivSendVoice.setImageResource(R.drawable.im_ic_send_voice)
                requireView().btnVoice.gone()
                requireView().llInput.visible()
                requireView().etMessage.setSelection(requireView().etMessage.selectionEnd)
                // A closed container opens with the emoji grid. If it is open with media showing,
                // it switches to emojis, and if emojis are already showing, it closes.
                if (requireView().flMenuContainer.visibility != View.VISIBLE) {
                    requireView().flMenuContainer.visible()
                    requireView().clMediaMenu.gone()
                    requireView().rvEmojis.visible()

                } else {
                    if (requireView().rvEmojis.visibility == View.GONE) {
                        requireView().clMediaMenu.gone()
                        requireView().rvEmojis.visible()
                    } else {
                        // 点击两次面板消失
                        requireView().flMenuContainer.gone()
                    }
                }
            }

            3 -> {
                requireView().ivSendVoice.setImageResource(R.drawable.im_ic_send_voice)
                requireView().btnVoice.gone()
                // isGone is true only for GONE, so an INVISIBLE container goes to the
                // switch-or-close branch.
                if (requireView().flMenuContainer.isGone) {
                    requireView().flMenuContainer.visible()
                    requireView().clMediaMenu.visible()
                    requireView().rvEmojis.gone()
                } else {
                    if (requireView().clMediaMenu.visibility == View.GONE) {
                        requireView().clMediaMenu.visible()
                        requireView().rvEmojis.gone()
                    } else {
                        // 点击两次面板消失
                        requireView().flMenuContainer.gone()
                    }
                }
            }

            // Voice mode replaces the text field with the hold-to-talk button and resets the
            // right-hand icon to the picture button.
            1 -> {
                requireView().ivSendVoice.setImageResource(R.drawable.im_ic_use_input)
                requireView().flMenuContainer.gone()
                requireView().llInput.gone()
                requireView().btnVoice.visible()
                requireView().ivSendPic.visible()
                requireView().tvSendText.gone()
            }
        }
    }

    /**
     * 检查会话是否存在,单聊时发送消息成功后才会创建会话
     * 群会话不存在时,发送建群消息
     */
    private fun checkConversationExist() {

        // Set before any invite message can be added, so invite items bind with this group id.
        groupInviteMsgBinder.groupId = conversationId
        // Must run before the isGroupChat() calls below and in initData, chatEnable and the
        // toolbar handler.
        viewModel.setGroupChat(chatType == IMConversation.CHAT_TYPE_GROUP)

        // A null result is treated as "not created yet". For single chats, the send-success
        // observer fetches it again later.
        emConversation = chatManager.getConversation(conversationId)

        // An unread count of -1 marks a group conversation that does not exist yet, so an invite
        // message is sent first.
        if (iMConversation.unread == -1) {
            Timber.e("群聊会话不存在,发个建群消息")
            viewModel.sendGroupInviteMessage(conversationId, chatAdapter, EMMessage.ChatType.GroupChat, inviteId!!, invitedIds!!)
        }

        // A missing single-chat conversation still gets the menu and may get a system message. A
        // missing group conversation keeps the menu hidden, as setupView left it.
        if (emConversation == null) {
            if (!viewModel.isGroupChat()) {
                requireView().altChatTitle.toolbar.menu.setGroupVisible(0, showMoreMenu)
                Timber.e("与当前用户的会话不存在，发送消息以创建会话")
                checkNeedAddSysMsg()
            }
        } else {
            requireView().altChatTitle.toolbar.menu.setGroupVisible(0, showMoreMenu)
        }

        if (viewModel.isGroupChat()) {
            // The count comes back as a ("getGroupUserSize", n) pair on groupViewModel.liveData
            // and is shown as the title suffix.
            groupViewModel.getGroupUserSize(conversationId)
        }
    }

    /**
     * Adds one system message only when chatType is above 1, no received message is listed, and no
     * listed item has an EMCustomMessageBody. Any custom message already present, such as a share
     * card, therefore prevents the addition.
     */
    internal fun checkNeedAddSysMsg() {
        Timber.e("checkNeedAddSysMsg...")
        val firstRecv = chatAdapter.items.firstOrNull { it is EMMessage && it.direct() == EMMessage.Direct.RECEIVE }
        if (chatType > 1 && firstRecv == null) {
            val systemMessage = viewModel.getSystemMessage(conversationId)
            val systemText = chatAdapter.items.firstOrNull { it is EMMessage && it.body is EMCustomMessageBody }
            if (systemText == null) {
                chatAdapter.add(systemMessage)
            }
        }
    }

    /**
     * A server load happens only when the conversation exists and either holds zero messages or
     * has no per-user "loaded before" flag. For example, 12 messages with the flag true load
     * locally, while 12 messages with the flag false load from the server. A null conversation
     * always loads locally.
     */
    private fun initData() {
        Timber.e("initData...")
        var loadFromServer = false
        emConversation?.let { conversation ->

            // 只有会话存在时，才需要读取是否置顶
            pinned = isTop

            val key = "key_im_$conversationId"
            val loadBefore = storageManager.userStorage().getBoolean(key, false)

            val allMsgCount = conversation.allMsgCount

            Timber.e("loadData.allMsgCount=$allMsgCount,loadBefore=$loadBefore,pinned:$pinned")

            if (allMsgCount == 0 || !loadBefore) {
                loadFromServer = true
                // 本地数据为空，从服务器加载 或者 第一次加载从服务器上加载
                lifecycleScope.launch {
                    // Runs in lifecycleScope, so a fragment destroyed during the 500 ms wait never
                    // starts the request.
                    delay(500)
                    viewModel.loadHistoryMessage(
                        requireView().refreshView, requireView().rvMsgList, chatAdapter,
                        if (viewModel.isGroupChat()) EMConversation.EMConversationType.GroupChat else EMConversation.EMConversationType.Chat,
                        conversationId,

                        historyLoaded(this@ChatFragment))
                }
            }
        }

        // 加载群成员信息
        viewModel.queryMemberByGroupId(conversationId, chatAdapter)

        if (!loadFromServer) {
            loadLocalData()
        }
    }

    private fun loadLocalData() {
        Timber.e("loadLocalData...")
        val allItems = chatAdapter.items
        // The paging anchor is the first listed message's id, or an empty string for an empty
        // list. The cast expects the first item to be an EMMessage.
        val firstMsgId = if (allItems.isEmpty()) "" else (allItems[0] as EMMessage).msgId
        // After each local page arrives, the system-message check runs again because received
        // messages may now be listed.
        viewModel.loadLocalMessages(firstMsgId, requireView().refreshView, requireView().rvMsgList, chatAdapter, conversationId) {
            // 加载完成后检查是否需要添加系统消息
            checkNeedAddSysMsg()
        }
    }

    // 点击图片消息,打开大图预览
    private fun onImgMsgClicked(imgUrl: String) {
        // Opens a gallery with only this one image, at position 0.
        KeyboardUtils.hideSoftInput(requireView().etMessage)
        GalleryActivity.newBuilder().setUrls(listOf(imgUrl)).setPosition(0).start(this)
    }

    /**
     * Builds the adapter, connects each binder's click callbacks to this fragment, registers all
     * binders for EMMessage under one selector and then attaches the adapter. Callbacks are set
     * before the adapter is attached, so every bound item sees them.
     */
    private fun setUpMsgList() {
        val isGroupChat = chatType == IMConversation.CHAT_TYPE_GROUP
        chatAdapter = MessageAdapter(requireContext(), iMConversation, isGroupChat)
        requireView().rvMsgList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // Both image binders share the handler; the second lambda argument is ignored.
        imgMsgRecvBinder.imgClick = { url, _ ->
            onImgMsgClicked(url)
        }
        imgMsgSendBinder.imgClick = { url, _ ->
            onImgMsgClicked(url)
        }
        // Quote previews inside sent and received text bubbles hide the keyboard and then open the
        // quoted content.
        textMsgSendBinder.quoteClick = { v, id, type, content ->
            KeyboardUtils.hideSoftInput(requireView().etMessage)
            processQuoteClick(v, id, type, content)
        }
        textMsgRecvBinder.quoteClick = { v, id, type, content ->
            KeyboardUtils.hideSoftInput(requireView().etMessage)
            processQuoteClick(v, id, type, content)
        }
        // Share cards in either direction open the works detail page with the card's project id
        // and event.
        customMsgRecvBinder.shareCardClick = { projectId, event ->
            Timber.e("recvCard.click,id:$projectId,event:$event")
            imNavigator.openWorksDetail(projectId, event)
        }
        customMsgSendBinder.shareCardClick = { projectId, event ->
            imNavigator.openWorksDetail(projectId, event)
        }
        // Adds a 15 dp offset between messages.
        requireView().rvMsgList.addItemDecoration(ItemOffsetDecoration(Sizes.dp2px(15)))
        // MsgBinderSelector picks the binder by type and direction; group invites and system
        // notices have their own binders.
        chatAdapter.register(EMMessage::class).to(
                imgMsgRecvBinder, imgMsgSendBinder,
                textMsgRecvBinder, textMsgSendBinder,
                voiceMsgRecvBinder, voiceMsgSendBinder,
                customMsgRecvBinder, customMsgSendBinder,
                groupInviteMsgBinder, systemTextMsgBinder
        ).withKotlinClassLinker(MsgBinderSelector)

        // Action 0 casts the body to EMTextMessageBody, so it assumes a text message. Action 1
        // shows the quote bar as "senderName:quoteText" and keeps the message for the next send.
        // Action 2 sends the share parameters as JSON with the source "chat".
        chatAdapter.onMenuClick = { action, msg ->
            when (action) {
                0 -> {
                    // copy
                    val textBody = msg.body as EMTextMessageBody
                    TipsManager.showMessage(getString(R.string.im_content_copied))
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, textBody.message))
                }

                1 -> {
                    // quote
                    requireView().flQuote.visible()
                    quotedMsg = msg
                    requireView().tvQuote.text = "${textMsgRecvBinder.getUserRealName(msg.from)}:${viewModel.makeQuote(msg)}"
                }

                2 -> {
                    // share
                    sharedMsg = msg
                    imNavigator.showShareFromConversation(GsonUtils.toJson(viewModel.makeShareParams(msg)), "chat")
                }
            }
        }

        chatAdapter.resendMessage = {
            viewModel.resendMessage(it)
        }

        chatAdapter.jumpUserHome = {
            imNavigator.userInfoPage(it)
        }

        requireView().rvMsgList.adapter = chatAdapter

        // Inserts at the caret when it is strictly inside the text and appends otherwise. With
        // "abc" and the caret at 1, X gives "aXbc". A caret at 3 or at -1 appends, giving "abcX".
        emojiAdapter.onEmojiClicked = {
            // 在当前光标位置插入
            Timber.e("start:${requireView().etMessage.selectionStart},end:${requireView().etMessage.selectionEnd}")
            val mIndex = requireView().etMessage.selectionStart
            val text = requireView().etMessage.editableText
            if (mIndex >= 0 && mIndex < text.length) {
                text.insert(mIndex, it)
            } else {
                text.append(it)
            }
        }
        // The emoji grid has 8 columns.
        requireView().rvEmojis.layoutManager = GridLayoutManager(requireContext(), 8)
        requireView().rvEmojis.adapter = emojiAdapter
    }

    /**
     * Dispatches on the quoted type string; any type other than img, txt, audio, static or box
     * does nothing. Image and card quotes look in the loaded list first and fall back to the chat
     * manager's local store. Audio quotes always use the store.
     */
    private fun processQuoteClick(v: View, msgId: String, type: String, content: String) {

        when (type) {
            "img" -> {
                // Sets a shared transition name on the tapped view before the gallery opens.
                v.transitionName = getString(R.string.transition_photo)

                val allMsgList = chatAdapter.items
                val target = allMsgList.firstOrNull { it is EMMessage && it.msgId == msgId }
                Timber.e("target:$target")

                if (target != null) {

                    val url = (target as EMMessage).getUrl()
                    // An empty or null URL from the listed message opens nothing.
                    if (!TextUtils.isEmpty(url)) {
                        GalleryActivity.newBuilder().setUrls(listOf(url)).setPosition(0).start(this)
                    }

                } else {
                    val msg = chatManager.getMessage(msgId)
                    msg?.let {
                        val imgUrl = it.getUrl()
                        if (imgUrl != null) {
                            GalleryActivity.newBuilder().setUrls(listOf(imgUrl)).setPosition(0).start(this@ChatFragment)
                        }
                    }
                }
            }

            "txt" -> {
                // Plain text quotes are shown full screen in the pull-to-dismiss overlay rather
                // than opened elsewhere.
                requireView().pullBackLayout.visible()
                requireView().tvRefText.text = content
            }

            "audio" -> {
                val msg = chatManager.getMessage(msgId)
                msg?.let {
                    val voiceBody = it.body as EMVoiceMessageBody?
                    if (voiceBody != null) {
                        val audioUrl = voiceBody.getUrl()
                        // Playback is tied to the tapped view v; onDestroyView stops and releases
                        // the shared player.
                        AudioPlaybackManager.instance.playAudio(audioUrl, v)

                    }
                }
            }

            "static", "box" -> {
                // 自定义消息的分享卡片
                val allMsgList = chatAdapter.items
                val target = allMsgList.firstOrNull { it is EMMessage && it.msgId == msgId }

                if (target != null) {
                    // List hits are cast straight to a custom body, and the card's "id" param plus
                    // its event select the works page.
                    val body = (target as EMMessage).body as EMCustomMessageBody
                    val event = body.event()
                    val id = body.params["id"]!!
                    Timber.e("find in list:ev:$event,id:$id")
                    imNavigator.openWorksDetail(id, event)
                } else {
                    val msg = chatManager.getMessage(msgId)
                    msg?.let {

                        val body = it.body as EMCustomMessageBody?
                        if (body != null) {
                            val event = body.event()
                            val id = body.params["id"]
                            Timber.e("find in local db:ev:$event,id:$id")
                            imNavigator.openWorksDetail(id!!, event)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every observer here uses the fragment itself as lifecycle owner, not the view's lifecycle.
     */
    private fun subscribeLiveData() {
        imViewModel.liveData.observe(this) {
            if (it is GroupBean) {
                imNavigator.showGroupSettingsPage(conversationId, it)
            }
            if (it is Boolean) {
                // A Boolean b sets pinned to !b. For example, false makes pinned true and shows
                // the pinned-success text, and then the helper task runs in lifecycleScope.
                pinned = !it
                val stringRes = if (pinned) R.string.im_success_top else R.string.im_success_cancel
                TipsManager.showMessage(stringRes)
                lifecycleScope.launch {
                    subscribeLiveDataTask(this@ChatFragment)
                }
            }
        }
        PushEventCenter.receiverMessage<Any>("addMembersToGroup").observe(this) {
            // The pair's first element goes where checkConversationExist passes inviteId. The
            // invite is sent only in group chats, and only when both strings are non-empty.
            val (groupId, invitedIds) = it as Pair<String, String>
            if (viewModel.isGroupChat() && groupId.isNotEmpty() && invitedIds.isNotEmpty()) {
                viewModel.sendGroupInviteMessage(conversationId, chatAdapter, EMMessage.ChatType.GroupChat, groupId, invitedIds)
            }
        }

        PushEventCenter.receiverMessage<String>("kick_from_group").observe(this) {
            if (conversationId == it) {
                // Only a kick from this conversation opens the window, which is created on first
                // use.
                kickedOutWindow.showPopupWindow()
            }
        }

        PushEventCenter.receiverMessage<String>("update_conversation").observe(this) {
            // A matching conversation update only refreshes the member count, which redraws the
            // title.
            if (it as String == conversationId) {
                groupViewModel.getGroupUserSize(conversationId)
            }
        }
        groupViewModel.liveData.observe(this) { event ->
            if (event !is Pair<*, *>) return@observe
            if (event.first == "getGroupUserSize") {
                // For example, name "Team" and count 5 give the title "Team(5)".
                requireView().altChatTitle.setTitle("$conversationName(${event.second})")
            }
            if (event.first == "onSpecificationChanged") {
                // Stores the new group name, then asks for the count again so the title is redrawn
                // with it.
                conversationName = (event.second!! as EMGroup).groupName
                groupViewModel.getGroupUserSize(conversationId)
            }
        }
        // 接收消息发送成功的事件
        viewModel.getSendMsgEvent().observe(this) {
            if (it is EMMessage) {
                // 发送成功的事件
                Timber.e("消息发送成功,msgId:${it.msgId},status:${it.status()}")
                if (it.conversationId() != conversationId) return@observe
                // Moves the sent message to the end: a list [a, m, b] becomes [a, b, m], and a
                // message not yet listed is simply appended.
                val sendingMsgPos = chatAdapter.items.indexOf(it)
                // 列表中已有该消息时先移除,再添加到末尾
                if (sendingMsgPos >= 0) {
                    chatAdapter.removeAt(sendingMsgPos)
                }
                chatAdapter.add(it)
                // The first successful single-chat send creates the conversation, so it is fetched
                // again here, its pin state read and the menu shown.
                if (emConversation == null) {
                    Timber.e("消息发送成功,但会话是null,重新获取会话")
                    emConversation = chatManager.getConversation(conversationId)
                    Timber.e("重新获取会话,conversation=$emConversation")
                    pinned = emConversation?.isPinned ?: false
                    emConversation?.let { conversation ->
                        requireView().altChatTitle.toolbar.menu.setGroupVisible(0, showMoreMenu)
                        Timber.e("创建的会话id：${emConversation?.conversationId()}")
                    }
                }
                if (it.type == EMMessage.Type.IMAGE) {
                    // 发送了图片消息,需要关闭媒体菜单
                    requireView().flMenuContainer.gone()
                }
            } else if (it is Triple<*, *, *>) {
                // Failures do not check the conversation id; the message is marked FAIL and only
                // its row is refreshed.
                val (code, error, msg) = it as Triple<Int?, String?, EMMessage?>
                Timber.e("消息发送失败,code:$code,error:$error，status:${msg?.msgId},status:${msg?.status()}")
                msg?.let {
                    it.setStatus(EMMessage.Status.FAIL)
                    chatAdapter.notifyElementChanged(it)
                }
            } else if (it is Pair<*, *>) {
                val (msg, _) = it as Pair<EMMessage?, Int?>
                // Progress applies only to this conversation's messages and is skipped when no
                // value is present.
                if (msg != null && msg.conversationId() == conversationId) {
                    val progress = it.second
                    if (progress != null) {
                        msg.setProgress(progress)
                        chatAdapter.notifyElementChanged(msg)
                    }
                }
            }
        }
        PushEventCenter.receiverMessage<String>("groupName").observe(this) {
            // Stores the new name and asks for the count again so the title is redrawn as
            // "name(count)".
            conversationName = it as String
            groupViewModel.getGroupUserSize(conversationId)
        }
    }

    /**
     * Every received message is logged, but only this conversation's messages are marked read and
     * added. Read marks run on the calling thread, while the adapter update and scroll run on the
     * main dispatcher.
     */
    override fun onMessageReceived(messages: MutableList<EMMessage>?) {
        if (messages == null || messages.isEmpty()) return
        Timber.e("接收到新消息")

        messages.forEachIndexed { i, msg ->
            viewModel.printMessage(i, msg)
        }

        // 只处理当前会话的消息,并实时标记为已读
        messages.filter { it.conversationId() == conversationId }.also {
            it.forEach { msg ->
                // 读取消息
                viewModel.readMessage(msg)
            }
            if (it.isNotEmpty()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    chatAdapter.addItems(it)
                    scrollToBottom()
                }
            }
        }
    }

    /**
     * Group chats need membership. Non-group chats with a chatType other than 0 allow sending
     * before any reply only when the list holds exactly one item: 0 or 2 items block, and 1 item
     * allows.
     */
    private fun chatEnable(): Boolean {

        if (viewModel.isGroupChat()) {
            if (!viewModel.getAmIInGroup()) {
                TipsManager.showMessage(getString(R.string.im_you_not_in_group))
                return false
            }
        } else {
            if (chatType != 0) {
                // 单聊时才要校验
                val itemsList = chatAdapter.items
                val firstRecv = itemsList.firstOrNull {
                    it is EMMessage && it.direct() == EMMessage.Direct.RECEIVE
                }

                if (firstRecv == null) {

                    // 尚未收到对方回复前,只允许发送一条消息
                    if (chatAdapter.itemCount != 1) {
                        TipsManager.showMessage(getString(R.string.im__send_one_message_only))
                        return false
                    }
                }
            }
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // Calls the keyboard callback directly with 0 to reset the margin and keyboardShown right
        // away.
        KeyboardUtils.hideSoftInput(requireActivity())
        onSoftInputChanged(0)
    }

    /**
     * Registered in onStart and removed in onStop, so keyboard changes are tracked only while the
     * fragment is started.
     */
    override fun onStart() {
        super.onStart()
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), this@ChatFragment)
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
    }

    /**
     * A zero height resets the bottom margin. Any other height lifts the input by height minus 20
     * dp; for example, an 800 px keyboard at density 3 gives 800 - 60 = 740 px. New params are
     * applied in a post, then the list scrolls to the last message.
     */
    override fun onSoftInputChanged(height: Int) {
        val params = requireView().llBottomInput.layoutParams as ConstraintLayout.LayoutParams
        if (height == 0) {
            params.bottomMargin = 0
            keyboardShown = false
        } else {
            params.bottomMargin = height - Sizes.dp2px(20)
            keyboardShown = true

            // 弹出键盘时,关闭媒体菜单和表情面板
            requireView().flMenuContainer.gone()
            requireView().clMediaMenu.gone()
            requireView().rvEmojis.gone()
        }
        requireView().llBottomInput.post {
            requireView().llBottomInput.layoutParams = params
            scrollToBottom()
        }
    }

    /**
     * Posted so the scroll runs after pending adapter changes and layout, targeting the last
     * position, itemCount - 1.
     */
    internal fun scrollToBottom() {
        requireView().rvMsgList.post {
            Timber.e("itemCount:${chatAdapter.itemCount}")
            requireView().rvMsgList.layoutManager?.scrollToPosition(chatAdapter.itemCount - 1)
        }
    }

    /**
     * Back finishes the whole activity and reports the press as handled.
     */
    override fun handleBackPress(): Boolean {
        activity?.finish()
        return true
    }

    /**
     * Closes a pin dialog that is still open and stops and releases the shared audio player with
     * the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pinDialog?.dismiss()
        AudioPlaybackManager.instance.stopAudio()
        AudioPlaybackManager.instance.releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        chatManager.removeMessageListener(this)
    }

    /**
     * Assigned in onCreate, before any menu action can read it.
     */
    private lateinit var clipboard: ClipboardManager
    /**
     * Created on first kick event; its confirm action comes from a helper given this fragment.
     */
    private val kickedOutWindow by lazy {
        GroupOutWindow(requireContext()).apply {
            onConfirm = kickedOutConfirm(this@ChatFragment)
        }
    }
    /**
     * Created on first access, which happens when btnVoice receives ACTION_DOWN.
     */
    private val notificationWindow by lazy {
        NotificationWindow(requireContext())
    }

    override fun onCmdMessageReceived(list: MutableList<EMMessage>?) {
        super.onCmdMessageReceived(list)
    }

    override fun onMessageDelivered(list: MutableList<EMMessage>?) {
        super.onMessageDelivered(list)
    }
}
