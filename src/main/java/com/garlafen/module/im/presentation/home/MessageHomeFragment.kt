package com.garlafen.module.im.presentation.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.adapter.recycler.MultiTypeAdapter
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.widget.ScrollChildSwipeRefreshLayout
import com.app.base.data.models.IMConversation
import com.garlafen.module.im.IMNavigator
import com.garlafen.module.im.IMViewModel
import com.garlafen.module.im.R
import com.garlafen.module.im.adapter.ConversationItemBinder
import com.garlafen.module.im.adapter.MenuItemBinder
import com.garlafen.module.im.data.ButtonStatus
import com.garlafen.module.im.dialog.OperationWindow
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMChatManager
import com.hyphenate.chat.EMMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Messages tab: the notice menu (replies, likes and collects, new followers, @me, system
 * notices) over the chats. Friends and groups are listed one by one; the chats of each other kind
 * (fans, strangers, followed) share one row that opens them as sub-conversations.
 */
@AndroidEntryPoint
class MessageHomeFragment : Hilt_MessageHomeFragment(), EMMessageListener {

    @Inject
    lateinit var imNavigator: IMNavigator

    @Inject
    lateinit var personChatBinder: ConversationItemBinder

    @Inject
    lateinit var opWindow: OperationWindow

    @Inject
    lateinit var chatManager: EMChatManager

    private val viewModel by viewModels<IMViewModel>()
    private val mAdapter by lazy { MultiTypeAdapter(requireContext()) }

    /**
     * Made with each view, because it looks up the menu's RecyclerView, which exists only after the view.
     */
    private lateinit var mMenuAdapter: BaseAdapter<ButtonStatus>

    override fun provideLayout() = R.layout.im_fragment_message_home

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setupViews()
        subscribeLiveData()
        chatManager.addMessageListener(this)
    }

    private fun setupViews() {
        mMenuAdapter = BaseAdapter<ButtonStatus>(requireView().findViewById(R.id.rvMenu), 5, 0).apply {
            setBinder(MenuItemBinder(imNavigator))
        }
        opWindow.onCreateGroup = { imNavigator.openIMActivity(1) }
        opWindow.onSettings = { imNavigator.openPushSettings() }
        requireView().findViewById<View>(R.id.tvMore).onDebouncedClick {
            opWindow.showPopupWindow(it)
        }
        // A chat is marked read on the server and in the chat manager before it opens.
        personChatBinder.onItemClick = {
            if (it.chatType > IMConversation.CHAT_TYPE_GROUP) {
                imNavigator.openIMActivity(5, it)
            } else {
                viewModel.unReadClear(it)
                chatManager.getConversation(it.remoteUserId)?.markAllMessagesAsRead()
                it.unread = 0
                mAdapter.notifyElementChanged(it)
                imNavigator.openIMActivity(if (it.chatType == IMConversation.CHAT_TYPE_GROUP) 3 else 2, it)
            }
        }
        mAdapter.register(IMConversation::class.java, personChatBinder)
        requireView().findViewById<RecyclerView>(R.id.rvConversations).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        requireView().findViewById<ScrollChildSwipeRefreshLayout>(R.id.refreshView)
            .setOnRefreshListener { loadData() }
    }

    /**
     * Back from a chat or a notice list, the counts and the menu's marks are read again.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun loadData() {
        viewModel.getButtonStatus()
        // -1 asks for the chats of every kind.
        viewModel.getConversationList(-1, false) {
            requireView().findViewById<ScrollChildSwipeRefreshLayout>(R.id.refreshView).isRefreshing = false
        }
    }

    private fun subscribeLiveData() {
        viewModel.menuData.observe(viewLifecycleOwner) {
            mMenuAdapter.setDataSource(it)
        }
        viewModel.liveData.observe(viewLifecycleOwner) {
            requireView().findViewById<ScrollChildSwipeRefreshLayout>(R.id.refreshView).isRefreshing = false
            if (it is List<*>) {
                mAdapter.replaceAll(groupConversations(it.filterIsInstance<IMConversation>()))
            }
        }
    }

    /**
     * Takes each chat's unread count from the chat manager where it holds the chat, and folds the
     * chats of each kind above groups into one row of that kind, in the place of its first chat,
     * with that chat's content and time and the sum of their unread counts.
     */
    private fun groupConversations(list: List<IMConversation>): List<IMConversation> {
        list.forEach { item ->
            chatManager.getConversation(item.remoteUserId)?.let { item.unread = it.unreadMsgCount }
        }
        val folders = list.filter { it.chatType > IMConversation.CHAT_TYPE_GROUP }.groupBy { it.chatType }
        return list.mapNotNull { item ->
            val items = folders[item.chatType]
            when {
                items == null -> item
                items.first() !== item -> null
                else -> IMConversation("", item.chatType, item.content, "", item.latestMsgTime, "", item.msgType, "",
                    getString(folderName(item.chatType)), false, items.sumOf { it.unread })
            }
        }
    }

    private fun folderName(chatType: Int) = when (chatType) {
        IMConversation.CHAT_TYPE_FANS -> R.string.im_chats_fans
        IMConversation.CHAT_TYPE_STRANGER -> R.string.im_chats_strangers
        else -> R.string.im_chats_followed
    }

    /**
     * Heard on the IM client's thread; the list is read again on the main thread.
     */
    override fun onMessageReceived(messages: MutableList<EMMessage>?) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (view != null) loadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chatManager.removeMessageListener(this)
        opWindow.dismiss()
    }
}
