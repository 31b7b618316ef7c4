package com.garlafen.module.im.presentation.home

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.base.adapter.recycler.MultiTypeAdapter
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.widget.ScrollChildSwipeRefreshLayout
import com.app.base.data.models.IMConversation
import com.app.base.widget.AppTitleLayout
import com.garlafen.module.im.IMNavigator
import com.garlafen.module.im.IMViewModel
import com.garlafen.module.im.R
import com.garlafen.module.im.adapter.ConversationItemBinder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SubConversationsFragment : Hilt_SubConversationsFragment() {
    @Inject
    lateinit var imNavigator: IMNavigator

    @Inject
    lateinit var personChatBinder: ConversationItemBinder

    /**
     * The key "conversation" must match the one newSubConversationsFragment stores.
     */
    private val conversation by fragmentArgument<IMConversation>("conversation")
    private val viewModel by viewModels<IMViewModel>()
    private val mAdapter by lazy { MultiTypeAdapter(requireContext()) }

    override fun provideLayout(): Int? = R.layout.im_fragment_sub_conversations

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        setupViews()
        // The load starts before the observer is attached. Its result still arrives, because
        // LiveData hands a later observer the current value.
        loadConversationFromOurServer()

        subscribeLiveData()
    }

    private fun setupViews() {
        requireView().findViewById<AppTitleLayout>(R.id.atlTitle).apply {
            centerTitleText()
            setTitle(conversation.remoteUserName)
        }
        requireView().findViewById<ScrollChildSwipeRefreshLayout>(R.id.refreshView)
            .setOnRefreshListener { loadConversationFromOurServer() }

        // Unread is cleared through the view model and also locally, so the row shows zero at
        // once. The item gets the parent's chatType before it is opened.
        personChatBinder.onItemClick = {
            viewModel.unReadClear(it)
            it.unread = 0
            mAdapter.notifyElementChanged(it)
            it.chatType = conversation.chatType
            imNavigator.openIMActivity(2, it)
        }
        mAdapter.register(IMConversation::class.java, personChatBinder)
        requireView().findViewById<RecyclerView>(R.id.feedChatList).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.feedChatList).adapter = mAdapter

        requireView().findViewById<TextView>(R.id.tvHonor9Lite).requestFocus()
    }

    private fun loadConversationFromOurServer() {
        // The callback stops the refresh spinner. This covers loads that never post to the
        // LiveData.
        viewModel.getConversationList(conversation.chatType, false) {
            requireView().findViewById<ScrollChildSwipeRefreshLayout>(R.id.refreshView)
                .isRefreshing = false
        }
    }

    private fun subscribeLiveData() {
        viewModel.liveData.observe(this) {
            requireView().findViewById<ScrollChildSwipeRefreshLayout>(R.id.refreshView)
                .isRefreshing = false
            // Only List values replace the adapter contents. Any other value just stops the
            // spinner.
            when (it) {
                is List<*> -> mAdapter.replaceAll(it as List<Any>)
            }
        }
    }
}
