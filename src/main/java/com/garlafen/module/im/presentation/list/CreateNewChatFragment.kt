/*
 * Lets the user pick a mutual friend and sends that friend a shared payload passed in as JSON.
 * newCreateChatFragment stores the payload and its origin as arguments. The first page of mutual
 * friends is merged into mAllList, and the search box filters that list into the adapter. With
 * origin "chat", tapping a friend reads type, content and extra from the JSON, confirms in
 * ShareChatContentDialog, sends the message, then sends any follow-up text a second later.
 * Otherwise the JSON is read as a flat string map and either sent straight away as a custom
 * message or, for optType "box", confirmed first in the injected share dialog.
 */
package com.garlafen.module.im.presentation.list

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.app.fragment.tools.Fragments
import com.android.base.app.fragment.tools.nullableFragmentArgument
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.KTextWatcher
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.utils.JsonUtils
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.push.PushEventCenter
import com.garlafen.module.im.IMNavigator
import com.garlafen.module.im.IMViewModel
import com.garlafen.module.im.R
import com.garlafen.module.im.data.MessageViewModel
import com.garlafen.module.im.data.MyFriend
import com.garlafen.module.im.dialog.ShareChatContentDialog
import com.garlafen.module.im.dialog.ShareContentDialog
import com.google.gson.reflect.TypeToken
import com.hyphenate.chat.EMMessage
import com.pelredex.common.ui.round.RoundImageView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.im_fragment_new_chat.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Arguments are set only when json is non-empty, so from is dropped along with an empty or null
 * json.
 */
fun newCreateChatFragment(json: String? = null,from: String? = null): CreateNewChatFragment {
    return CreateNewChatFragment().apply {
        if (!json.isNullOrEmpty()) {
            arguments = bundleOf("shared_json" to json, "shared_from" to from)
        }
    }
}

@AndroidEntryPoint
class CreateNewChatFragment : Hilt_CreateNewChatFragment() {
    @Inject
    lateinit var imNavigator: IMNavigator

    @Inject
    lateinit var mDialog: ShareContentDialog

    /**
     * Kept so the dialog can be dismissed when it is replaced or when the view is destroyed.
     */
    internal var chatShareDialog: ShareChatContentDialog? = null
    private val viewModel: IMViewModel by viewModels()
    private val messageViewModel: MessageViewModel by viewModels()

    private val data: String? by nullableFragmentArgument<String?>("shared_json")
    private val from: String? by nullableFragmentArgument<String?>("shared_from")

    private val mAdapter by lazy { initBaseAdapter() }
    /**
     * The unfiltered set of loaded friends. The adapter shows either all of it or a filtered copy
     * from searchString.
     */
    private val mAllList = ArrayList<MyFriend>()

    override fun provideLayout(): Int = R.layout.im_fragment_new_chat
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setupViews()
        subscribeLiveData()
        autoRefresh()
    }

    private fun initBaseAdapter(): BaseAdapter<MyFriend> {
        return BaseAdapter<MyFriend>(rvFriends).apply {
            setBinder(FriendBinder())
            // this here is the adapter. It is created on first access in setupViews, once
            // rvFriends exists.
            setDataManager(this)
        }
    }

    private fun setupViews() {
        atlCreate.centerTitleText()
        // Each edit re-filters using the trimmed text.
        searchEdit.addTextChangedListener(KTextWatcher().apply {
            afterTextChanged {
                searchString(it.toString().trim())
            }
        })

        confirm_button.visibility = View.GONE
        rvFriends.adapter = setupLoadMore(mAdapter, false)
    }

    override fun onStartLoad() {
        // Always requests page 1.
        viewModel.getMutualList(1, "")
    }

    private fun subscribeLiveData() {
        viewModel.mutualLiveData.observe(viewLifecycleOwner) { data ->
            this.mAllList.removeAll { old -> data.records.any { it.sourceUserId == old.sourceUserId } }
            this.mAllList.addAll(data.records)
            this.handlePageDataWithoutState(data) { refreshCompleted() }
        }
    }

    /**
     * Filters only friends already loaded into mAllList, matching with a case-sensitive substring:
     * "An" matches "Anna" but not "anna".
     */
    private fun searchString(name: String) {
        when {
            TextUtils.isEmpty(name) -> {
                //空内容时展示全部好友
                mAdapter.replaceAll(mAllList)
            }
            else -> {
                val cacheList = ArrayList<MyFriend>()
                mAllList.forEach {
                    if (it.nickname.contains(name)) {
                        cacheList.add(it)
                    }
                }
                mAdapter.replaceAll(cacheList)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any open share popup so it does not outlive the view.
        chatShareDialog?.dismiss()
    }

    inner class FriendBinder : BaseBinder<MyFriend>(R.layout.im_item_shared) {
        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: MyFriend) {
            viewHolder.containerView.findViewById<TextView>(R.id.userName).text = itemData.nickname
            ImageLoaderFactory.getImageLoader().display(viewHolder.containerView.findViewById<RoundImageView>(R.id.userHead),
                    itemData.photo)

            viewHolder.itemView.onDebouncedClick {
                if (from == "chat"){
                    val json = JSONObject(data!!)
                    // type must be a numeric string. optString gives "" when the key is absent,
                    // and toInt() then throws.
                    val type = json.optString("type").toInt()
                    val content = json.optString("content")

                    // Any earlier dialog is closed before a new one replaces it.
                    chatShareDialog?.dismiss()
                    chatShareDialog = ShareChatContentDialog(requireActivity()).apply {
                        setData(type, content, itemData.photo, itemData.nickname) { time ->
                            showLoadingDialog()
                            val extra = json.optString("extra")
                            // Sends below go out as one-to-one chat.
                            messageViewModel.setGroupChat(false)
                            // 0 sends content as text, 1 sends content as an image, and any other
                            // type sends extra parsed as a string map, but only when extra is
                            // non-empty.
                            when (type) {
                                0 -> { messageViewModel.sendTextMessage(content, itemData.sourceUserId.toString(), null,null) }
                                1 -> { messageViewModel.sendImageMessage(content, itemData.sourceUserId.toString()) }
                                else -> {
                                    if (!TextUtils.isEmpty(extra)) {
                                        val map = stringToList(extra)
                                        messageViewModel.sendCustomMessage(map, itemData.sourceUserId.toString(), EMMessage.ChatType.Chat)
                                    }
                                }
                            }

                            // Runs in the fragment's lifecycleScope, so it is cancelled if the
                            // fragment is destroyed first. The back stack is cleared even when
                            // time is empty.
                            lifecycleScope.launch {
                                // 1秒后再发送文本消息
                                delay(1000)
                                if (time.isNotEmpty()) {
                                    messageViewModel.sendTextMessage(time, itemData.sourceUserId.toString(),null,null)
                                }
                                Fragments.clearBackStack(requireActivity().supportFragmentManager)
                            }
                        }
                        showPopupWindow()
                    }
                } else {
                    // On this path the payload must be a flat JSON object whose values are all
                    // strings.
                    val map = stringToList(data!!)
                    //判断是否需要弹出分享弹窗
                    if ("box" == map["optType"]) {
                        sharedDialog(itemData.sourceUserId.toString(), EMMessage.ChatType.Chat, map)
                    } else {
                        messageViewModel.sendCustomMessage(map, itemData.sourceUserId.toString(), EMMessage.ChatType.Chat)
                        Fragments.exitFragment(this@CreateNewChatFragment, true)
                    }
                }
            }
        }
    }

    private fun sharedDialog(remoteUserId: String, chatType: EMMessage.ChatType, params: Map<String, String>) {
        mDialog.run {
            // onConfirm is reassigned on every call, so it always targets the latest friend and
            // params. The entered text is pushed under "chooseVideoToShare", then the custom
            // message is sent, then the text if it is non-empty.
            onConfirm = {
                PushEventCenter.pushMessage(it, "chooseVideoToShare")
                messageViewModel.sendCustomMessage(params,remoteUserId,chatType)
                messageViewModel.setGroupChat(chatType == EMMessage.ChatType.GroupChat)
                if (it.isNotEmpty()) {
                    messageViewModel.sendTextMessage(it,remoteUserId,null,null)
                }
                Fragments.exitFragment(this@CreateNewChatFragment)
            }
            showPopupWindow()
        }
    }

    private fun stringToList  (string: String): Map<String, String> {
        // The anonymous TypeToken keeps the Map<String, String> type for Gson. !! throws if
        // fromType returns null.
        return JsonUtils.fromType<Map<String, String>>(string, object : TypeToken<Map<String, String>>() {}.type)!!
    }
}
