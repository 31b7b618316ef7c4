/*
 * Lists chat conversations so the user can pick one to receive shared content, which arrives as a
 * JSON string argument plus a "from" marker. When the view is ready, the fragment requests the
 * conversation list. It keeps entries with chatType 0 or 1 both in a search source list and in the
 * adapter, and the search box filters that source by remote user name. Tapping a row fills a
 * reusable confirmation dialog. On confirm it sends the payload through MessageViewModel, then any
 * note the user typed, then in some cases a box message, and finally exits the fragment after
 * fixed delays.
 */
package com.garlafen.module.im.presentation.home

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.app.fragment.tools.Fragments
import com.android.base.app.fragment.tools.nullableFragmentArgument
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.KTextWatcher
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.app.base.data.models.IMConversation
import com.app.base.data.utils.JsonUtils
import com.app.base.push.PushEventCenter
import com.pelredex.common.ui.round.RoundImageView
import com.garlafen.module.im.IMNavigator
import com.garlafen.module.im.IMViewModel
import com.garlafen.module.im.R
import com.garlafen.module.im.data.MessageViewModel
import com.garlafen.module.im.dialog.ShareChatContentDialog

import com.google.gson.reflect.TypeToken

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.android.synthetic.main.im_fragment_shared.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

import timber.log.Timber

@AndroidEntryPoint
class SharedFragment : Hilt_SharedFragment() {

    @Inject
    lateinit var imNavigator: IMNavigator

    private val viewModel by viewModels<IMViewModel>()
    private val messageViewModel by viewModels<MessageViewModel>()
    override fun provideLayout(): Int = R.layout.im_fragment_shared

    /**
     * Raw JSON payload. When from is "chat" it is an object with type, content and extra;
     * otherwise it is a flat string map read by stringToList. Both click paths force-unwrap it, so
     * it must be present before a row is tapped.
     */
    private val data by nullableFragmentArgument<String>("shared_json")
    private val from by nullableFragmentArgument<String>("shared_from")

    private val mAdapter by lazy { initBaseAdapter() }
    /**
     * Source for searchString. Every list emission is appended here, while the adapter only shows
     * the latest emission.
     */
    private val mAllList = mutableListOf<IMConversation>()
    /**
     * Created lazily against the activity and reused for every tapped row; onDestroyView dismisses
     * it.
     */
    private val shareChatDialog by lazy {
        ShareChatContentDialog(requireActivity())
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setupViews()
        subscribeLiveData()
        // The results are not returned here; they arrive through viewModel.liveData, which
        // subscribeLiveData observes.
        viewModel.getConversationList(1, false) { }
        Timber.e("data:" + data)
    }

    /**
     * Binds the sharedList view to an adapter whose rows are rendered by SharedBinder.
     */
    private fun initBaseAdapter(): BaseAdapter<IMConversation> {
        val res = BaseAdapter<IMConversation>(sharedList)
        val mBinder = SharedBinder()
        res.setBinder(mBinder)
        return res
    }

    private fun setupViews() {
        atlCreate.centerTitleText()
        searchEdit.addTextChangedListener(KTextWatcher().apply {
            // Each edit trims the text and refilters the list. An empty query matches every entry,
            // because contains("") is true.
            afterTextChanged {
                val data = it.toString()
                searchString(data.trim())
            }
        })
        confirm_button.visibility = View.GONE
        // The sticky top row appears only when a non-empty from value was passed.
        if (!(TextUtils.isEmpty(from))) {
            llStickyTop.visible()
        }
        tvNewChat.onDebouncedClick {
            imNavigator.showCreateNewChatPage(data, from)
        }

    }

    private fun subscribeLiveData() {
        viewModel.liveData.observe(this) {
            // Non-list emissions are ignored. The cast inside the filter throws ClassCastException
            // if an element is not an IMConversation.
            if (it is List<*>) {
                val filter = it.filter { data ->
                    data as IMConversation

                    data.chatType == 1 || data.chatType == 0

                } as List<IMConversation>
                mAllList.addAll(filter)
                mAdapter.dataSource = filter.toMutableList()
            }
        }
    }

    private fun searchString(s: String) {
        val mSearch: MutableList<IMConversation> = mutableListOf()
        mAllList.forEach {
            // Case-sensitive substring match: "an" matches "Dan" but not "DAN".
            if (it.remoteUserName.contains(s))
                mSearch.add(it)
        }
        mAdapter.dataSource = mSearch
    }

    inner class SharedBinder : BaseBinder<IMConversation>(R.layout.im_item_shared) {
        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: IMConversation) {
            viewHolder.containerView.findViewById<TextView>(R.id.userName).text =
                itemData.remoteUserName
            ImageLoaderFactory.getImageLoader().display(
                viewHolder.containerView.findViewById<RoundImageView>(R.id.userHead),
                itemData.avatar
            )
            // Pinned conversations get the theme colours for the row and its line view; other rows
            // get a fixed dark background.
            if (itemData.top) {
                viewHolder.itemView.setBackgroundColor(
                    Resources.getColorCompat(
                        this@SharedFragment,
                        R.color.app_dark_blue2
                    )
                )
                viewHolder.containerView.findViewById<View>(R.id.line).setBackgroundColor(
                    Resources.getColorCompat(this@SharedFragment, R.color.colorAccent)
                )

            } else {
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#071D2D"))

            }
            viewHolder.itemView.onDebouncedClick {
                // The chat path reads type, content and extra from a JSON object. The other path
                // treats the whole payload as a string map.
                if (from == "chat") {
                    val `object` = JSONObject(data!!)
                    // optString returns an empty string for a missing key, so a missing or
                    // non-numeric type makes toInt throw NumberFormatException.
                    val type = `object`.optString("type").toInt()
                    val shareContent = `object`.optString("content")
                    shareChatDialog.apply {
                        // A dialog still open from an earlier tap is closed before it is refilled
                        // with this row's data.
                        if (isShowing) {
                            dismiss()
                        }


                        // The callback runs only when the user confirms. content is the note the
                        // user typed, which may be empty.
                        setData(type, shareContent, itemData.avatar, itemData.remoteUserName){content->
                            showLoadingDialog()
                            val extra = `object`.optString("extra")
                            messageViewModel.setGroupChat(itemData.chatType == IMConversation.CHAT_TYPE_GROUP)
                            // Type 0 sends the content as text and type 1 sends it as an image.
                            // Any other type sends a custom message built from extra, and nothing
                            // is sent when extra is empty.
                            when (type) {
                                0 -> messageViewModel.sendTextMessage(shareContent, itemData.remoteUserId, null, null)
                                1 -> {
                                    messageViewModel.sendImageMessage(shareContent, itemData.remoteUserId)
                                }
                                else -> {
                                    if (!TextUtils.isEmpty(extra)) {
                                        val map: Map<String, String> = stringToList(extra)
                                        messageViewModel.sendCustomMessage(map, itemData.remoteUserId, itemData.getHXChatType())
                                    }
                                }
                            }
                            // The delays order the sends: first the payload, then the typed note
                            // after one second, then the box message half a second later, then the
                            // exit. lifecycleScope cancels the remaining steps if the fragment is
                            // destroyed first.
                            lifecycleScope.launch {
                                delay(1000)
                                if (content.isNotEmpty()) {
                                    messageViewModel.sendTextMessage(content, itemData.remoteUserId, null, null)
                                }
                                // Only type 3 with a non-empty "extra" also sends a box message. It
                                // re-parses "extra", so that field must be a JSON string map here.
                                if (type == 3 && !TextUtils.isEmpty(extra)) {
                                    delay(500)
                                    val map2: Map<String, String> = stringToList(extra)
                                    viewModel.sendBoxMsg(itemData, map2, content)
                                }
                                Fragments.exitFragment(this@SharedFragment,true)
                            }
                        }
                        showPopupWindow()
                    }
                } else {
                    // Non-chat shares always use dialog type 2, with a preview text built from the
                    // same map that is later sent.
                    val map: Map<String, String> = stringToList(data!!)
                    shareChatDialog.apply {
                        if (isShowing) {
                            dismiss()
                        }
                        setData(2, makeShareContent(map), itemData.avatar, itemData.remoteUserName) {content->
                            showLoadingDialog()
                            messageViewModel.setGroupChat(itemData.chatType == IMConversation.CHAT_TYPE_GROUP)
                            messageViewModel.sendCustomMessage(map, itemData.remoteUserId, itemData.getHXChatType())
                            lifecycleScope.launch {
                                delay(1000)
                                if (content.isNotEmpty()){
                                    messageViewModel.sendTextMessage(content, itemData.remoteUserId, null, null)
                                }
                                delay(500)
                                viewModel.sendBoxMsg(itemData, map,content)
                                // Broadcasts the typed note under the "chooseVideoToShare" event
                                // after the box message is requested.
                                PushEventCenter.pushMessage(content, "chooseVideoToShare")
                                Fragments.exitFragment(this@SharedFragment,true)
                            }
                        }
                        showPopupWindow()
                    }
                }
            }
        }

        /**
         * Builds the preview text. For example, optType "box", title "A" and intro "B" give
         * "[BoxVideo]A\nB". A missing title or intro shows up as "null" through the string
         * template.
         */
        fun makeShareContent(params: Map<String, String?>):String{
            val type = if (params["optType"] == "box") {
                "BoxVideo"
            } else {
                if (params["optType"] == "normal") {
                    getString(R.string.app_base_recreation)
                } else {
                    getString(R.string.stereoscopic_photo)
                }
            }
            val title = params["title"]
            val intro = params["intro"]
            val content =  "[$type]$title\n$intro"
            return content
        }
    }


    /**
     * Parses a JSON object into a String-to-String map. If JsonUtils returns null, the !! turns
     * that into a NullPointerException.
     */
    fun stringToList(key:String):Map<String,String> {
        val mapType = object : TypeToken<Map<String, String>>() {}.type
        return JsonUtils.fromType(key, mapType)!!
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the shared dialog so it does not stay on screen after the fragment's view is
        // gone.
        shareChatDialog.dismiss()
    }
}
