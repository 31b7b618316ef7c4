/*
 * Lets the user edit either their own nickname inside a group or the group's name, chosen by the
 * isMyself argument. newSetNameFragment sets the group and the mode as arguments, and the
 * delegated properties read them back. onViewPrepared wires the views first and then observes
 * SettingViewModel, whose String result closes the screen. The confirm button stays disabled until
 * the edit field holds non-blank text. Pressing it sends the field's text and the group id to the
 * view model.
 */
package com.garlafen.module.im.presentation.settings

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.imageloader.DisplayConfig
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.KTextWatcher
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.app.StorageManager
import com.app.base.data.models.UserInfo
import com.pelredex.common.ui.round.RoundImageView
import com.pelredex.common.ui.round.RoundTextView
import com.pelredex.common.ui.text.ClearableEditText
import com.garlafen.module.im.R
import com.garlafen.module.im.data.GroupBean
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SetNameFragment : Hilt_SetNameFragment() {

    @Inject
    lateinit var storageManager: StorageManager

    private val viewModel by viewModels<SettingViewModel>()

    /**
     * Read under the key "group", which newSetNameFragment writes; the key strings here and there
     * must match.
     */
    private val group:GroupBean by fragmentArgument("group")

    private val isMyself:Boolean by fragmentArgument("isMyself")

    override fun provideLayout(): Int {
        return R.layout.im_fragment_edit
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setupViews()
        subscribeLiveData()
    }

    private fun subscribeLiveData() {
        // A String result means the name update succeeded
        viewModel.liveData.observe(this){
            // The view model shares this live data with requests that post a Boolean or an upload
            // result; only a String, posted by the two name updates, closes the screen.
            if(it is String){
                exitFragment()
            }
        }
    }

    private fun setupViews() {

        // Starts disabled and only the watcher below enables it. The watcher is attached before
        // the field is prefilled, so the setText at the end of each branch fires it and enables
        // the button when the existing name is non-blank.
        requireView().findViewById<RoundTextView>(R.id.confirm_button).setEnable(false)
        val view = requireView().findViewById<ClearableEditText>(R.id.editView)
        val watcher = KTextWatcher()
        watcher.afterTextChanged {
            // Whitespace-only input counts as empty: "  " trims to "" and keeps the button
            // disabled. The text sent on confirm is not trimmed.
            requireView().findViewById<RoundTextView>(R.id.confirm_button).setEnable(!TextUtils.isEmpty(it?.trim()))
        }
        view.addTextChangedListener(watcher)

        val backIcon = requireView().findViewById<ImageView>(R.id.back)
        backIcon.onDebouncedClick {
            exitFragment()
        }

        if (isMyself) {
            requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.im_change_nick)
            requireView().findViewById<TextView>(R.id.message).setText(R.string.im_change_nick_msg)

            // The stored profile, possibly null, supplies only the avatar here; the chat icon is
            // set as the error placeholder for it.
            val user = storageManager.userStorage().getEntity("user_info", UserInfo::class.java)
            val config = DisplayConfig.create().setErrorPlaceholder(R.drawable.im_ic_conversation_chat)
            ImageLoaderFactory.getImageLoader()
                .display(requireView().findViewById<RoundImageView>(R.id.imageView), user?.photo, config)

            val confirmButton = requireView().findViewById<RoundTextView>(R.id.confirm_button)
            confirmButton.onDebouncedClick {
                // Sets the user's own nickname within this group, not the group's name; on success
                // the view model pushes the name tagged "nick_updated".
                viewModel.setNameInGroup(requireView().findViewById<ClearableEditText>(R.id.editView).text.toString(),group.groupId)
            }

            requireView().findViewById<ClearableEditText>(R.id.editView).setText(group.nickName)
        }else{
            requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.im_change_group_name)
            requireView().findViewById<TextView>(R.id.message).setText(R.string.im_change_group_msg)

            val config = DisplayConfig.create().setErrorPlaceholder(R.drawable.im_ic_conversation_group)
            ImageLoaderFactory.getImageLoader()
                .display(requireView().findViewById<RoundImageView>(R.id.imageView), group.avatar, config)

            val confirmButton = requireView().findViewById<RoundTextView>(R.id.confirm_button)
            confirmButton.onDebouncedClick {
                // Renames the group itself; on success the view model also pushes the new name
                // tagged "groupName".
                viewModel.setGroupName(requireView().findViewById<ClearableEditText>(R.id.editView).text.toString(),group.groupId)
            }

            requireView().findViewById<ClearableEditText>(R.id.editView).setText(group.groupName)
        }
    }

}

/**
 * Builds the fragment with the two arguments read by the delegated properties; GroupBean must be a
 * type bundleOf can store, or bundleOf throws IllegalArgumentException.
 */
fun newSetNameFragment(group: GroupBean, isMyself: Boolean):SetNameFragment{
    return SetNameFragment().apply {
        arguments = bundleOf("group" to  group,"isMyself" to isMyself)
    }
}
