/*
 * Shows and edits one group's settings: name, the user's nickname in the group, pin state, avatar,
 * member tiles and exit. The group and chat id arrive as fragment arguments. onViewPrepared wires
 * the click handlers, draws the screen from the group, then subscribes to push events and three
 * view models. Their LiveData results update the local group copy and redraw the screen, and leave
 * or destroy results close the host activity.
 */
package com.garlafen.module.im.presentation.settings

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.imageloader.DisplayConfig
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.onDebouncedClick
import com.android.sdk.mediaselector.picture.PictureSelectorUtils
import com.app.base.data.models.FileResponse
import com.app.base.mvvm.GroupViewModel
import com.app.base.push.PushEventCenter
import com.app.base.widget.dialog.DialogManager
import com.garlafen.module.im.IMNavigator
import com.garlafen.module.im.IMViewModel
import com.garlafen.module.im.R
import com.garlafen.module.im.data.GroupBean
import com.garlafen.module.im.data.GroupUser
import com.pelredex.common.ui.round.RoundImageView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.im_fragment_group_settings.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun newGroupSettingsFragment(chatId: String, group: GroupBean): GroupSettingsFragment {
    return GroupSettingsFragment().apply {
        // The keys "group" and "chatId" must match the fragmentArgument delegates below, which
        // read them back.
        arguments = bundleOf("group" to group, "chatId" to chatId)
    }
}

@AndroidEntryPoint
class GroupSettingsFragment : Hilt_GroupSettingsFragment() {
  /**
   * Scoped to the activity, so leave, destroy and owner-change results are shared with the host
   * activity rather than owned by this fragment.
   */
  private val groupViewModel: GroupViewModel by activityViewModels()

  private val imViewModel: IMViewModel by viewModels()
  private val settingViewModel: SettingViewModel by viewModels()

  @Inject
  lateinit var imNavigator: IMNavigator

  /**
   * Declared var so refreshed group data from imViewModel can replace the argument copy; later
   * clicks and navigation then use the latest value.
   */
  private var group: GroupBean by fragmentArgument("group")
  private var chatId: String by fragmentArgument("chatId")

  override fun provideLayout(): Int? {
    return R.layout.im_fragment_group_settings
  }

  override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
    super.onViewPrepared(view, savedInstanceState)

    tvLoadAll.onDebouncedClick {
      imNavigator.showUserListPage(group)
    }

    llGroupName.onDebouncedClick {
      imNavigator.changeNameFragment(group,false)
    }

    llMyNickInGroup.onDebouncedClick {
      imNavigator.changeNameFragment(group,true)
    }

    setTopLayout.onDebouncedClick {
      // Toggling first means isChecked already holds the new state that is sent to
      // topConversation.
      switchPin.toggle()
      imViewModel.topConversation(chatId, switchPin.isChecked)
    }

    llGroupAvatar.onDebouncedClick {
      PictureSelectorUtils.selectSinglePicCut(this) {
        settingViewModel.postPhotoFile(it)
      }
    }

    tvExitGroup.onDebouncedClick {
      // Counts real members and skips the "add" and "remove" action tiles. For example, showList
      // [me, add, remove] gives a size of 1, so the im_exit_caused_group_gone message is shown
      // instead of the usual confirmation.
      val size = group.showList.count {
        it.userId != "add"
            && it.userId != "remove"
      }
      if (size <= 1) {
        DialogManager.showConfirmDialog(this) {
          message =
            getString(R.string.im_exit_caused_group_gone)
          setPositiveListener {
            leaveGroup()
          }
        }
        return@onDebouncedClick
      }

      DialogManager.showConfirmDialog(this) {
        message = getString(
          R.string.im_confirm_exit_group
        )
        setPositiveListener {
          leaveGroup()
        }
      }
    }
    updateViewStatus()
    initSub()
  }

  private fun updateViewStatus() {
    group_name.text = group.groupName
    group_nick.text = group.nickName

    this.switchPin.isChecked = group.top

    val displayConfig = DisplayConfig.create()
      .setErrorPlaceholder(R.drawable.im_ic_conversation_group)
    ImageLoaderFactory.getImageLoader()
      .display(
        group_avatar, group.avatar, displayConfig
      )

    // A new adapter is built on each redraw, so a refreshed showList replaces the old tiles.
    val headAdapter = BaseAdapter<GroupUser>(rvMemberList, 5, 0)
    headAdapter.setBinder(HeadBinder())
    headAdapter.setDataSource(group.showList)

    // The name and avatar rows are shown only when groupRole is 1 and are hidden for every other
    // role.
    if (group.groupRole != 1) {
      llGroupName.visibility = View.GONE
      llGroupAvatar.visibility = View.GONE
    } else {
      llGroupName.visibility = View.VISIBLE
      llGroupAvatar.visibility = View.VISIBLE
    }

  }

  private fun initSub() {
    PushEventCenter.receiverMessage<String>("nick_updated")
      .observe(this) {
        group_nick.text = it
      }

    // Also writes the new name into group, so a rename page opened later starts from it.
    PushEventCenter.receiverMessage<String>("groupName")
      .observe(this) {
        group.groupName = it!!
        group_name.text = it
      }

    PushEventCenter.receiverMessage<String>("update_members")
      .observe(this) {
        // Refetches only when the event carries this group's id; the result arrives through
        // imViewModel.liveData.
        if (TextUtils.equals(it, group.groupId)) {
          imViewModel.getGroupInfo(group.groupId)
        }
      }

    // A GroupBean replaces the whole local group and redraws the screen. A Boolean only updates
    // group.top, because the click has already toggled the switch.
    imViewModel.liveData.observe(this) {
      if (it is GroupBean) {
        group = it
        updateViewStatus()
      }
      if (it is Boolean) {
        group.top = it
      }
    }

    // A FileResponse is the uploaded picture: its smallPicture is sent as the group avatar and
    // stored locally. A later Boolean triggers a redraw, which shows the stored avatar.
    settingViewModel.liveData.observe(this) {
      if (it is FileResponse) {
        settingViewModel.setGroupAvatar(it.smallPicture, group.groupId)
        group.avatar = it.smallPicture
      }
      if (it is Boolean) {
        updateViewStatus()
      }
    }

    // Only String results matter here. Destroy and leave both close the screen, while an owner
    // change is followed by leaving, so an owner exits in two steps.
    groupViewModel.liveData.observe(this) {
      if (it !is String) {
        return@observe
      }
      when (it) {
        "destroyGroup" -> {
          pushLeaveMsg()
        }
        "leaveGroup" -> {
          pushLeaveMsg()
        }
        "changeGroupMaster" -> {
          groupViewModel.leaveGroup(group.groupId)
        }
      }
    }
  }

  /**
   * Members simply leave. The owner (groupRole 1) first hands ownership to the first entry of
   * removeList if there is one, or destroys the group when that list is empty. For example, an
   * owner with removeList [B, C] makes B the owner, then leaves once the change is reported.
   */
  private fun leaveGroup() {
    if (group.groupRole != 1) {
      groupViewModel.leaveGroup(group.groupId)
    } else {
      val removeList = group.removeList

      if (removeList.isNotEmpty()) {
        // 切换群主 {removeList[0]}
        groupViewModel.changeGroupMaster(group.groupId, removeList[0].userId)
      } else {
        groupViewModel.destroyGroup(group.groupId)
      }
    }
  }

  internal inner class HeadBinder : BaseBinder<GroupUser>(R.layout.im_item_head) {
    override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: GroupUser) {
      viewHolder.containerView.findViewById<TextView>(R.id.userName)
        .text = itemData.nickName

      // The sentinel ids "add" and "remove" get fixed icons instead of a loaded photo.
      if (itemData.userId == "add") {
        viewHolder.containerView.findViewById<RoundImageView>(
          R.id.imageHead
        ).setImageResource(R.drawable.im_svg_add)
      } else if (itemData.userId == "remove") {
        viewHolder.containerView.findViewById<RoundImageView>(
          R.id.imageHead
        ).setImageResource(R.drawable.im_svg_remove)
      } else {
        ImageLoaderFactory
          .getImageLoader().display(
            viewHolder.containerView.findViewById<RoundImageView>(
              R.id.imageHead
            ),
            itemData.photo
          )
      }

      // Only the two action tiles navigate; taps on member tiles do nothing.
      viewHolder.itemView.onDebouncedClick {
        when {
          itemData.userId == "add" -> {
            imNavigator.addUserFragment(group)
          }
          itemData.userId == "remove" -> {
            imNavigator.removeUserFragment(group)
          }
        }
      }

    }
  }

  private fun pushLeaveMsg() {
    // Shows loading for 800 ms before finishing the host activity. Because it runs in
    // lifecycleScope, it is cancelled if the fragment is destroyed first.
    lifecycleScope.launch {
      showLoadingDialog()
      delay(800)
      dismissLoadingDialog()
      activity?.finish()
    }
  }
}
