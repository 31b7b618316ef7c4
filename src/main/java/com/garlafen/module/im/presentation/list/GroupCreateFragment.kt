/*
 * Lets the user pick members and create a group chat. The confirm button sends the chosen ids to
 * the GroupViewModel shared with the activity. A "createGroup" result on that model's liveData
 * closes the loading dialog and opens the new group's chat. A failed creation comes back through
 * the createGroup callback instead, which also closes the dialog and shows a message.
 */
package com.garlafen.module.im.presentation.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.app.AppDataSource
import com.app.base.mvvm.GroupViewModel
import com.app.base.widget.AppTitleLayout
import com.app.base.widget.dialog.TipsManager
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.module.im.IMNavigator
import com.garlafen.module.im.R
import com.garlafen.module.im.data.GroupUser
import com.hyphenate.chat.EMGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GroupCreateFragment:Hilt_GroupCreateFragment() {
  @Inject
  lateinit var appDataSource: AppDataSource

  @Inject
  lateinit var imNavigator: IMNavigator

  private val groupViewModel by activityViewModels<GroupViewModel>()
  override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
    super.onViewPrepared(view, savedInstanceState)
    requireView().findViewById<AppTitleLayout>(R.id.atlCreate).setTitle(R.string.im_create_group_chat)
    requireView().findViewById<RoundTextView>(R.id.confirm_button).onDebouncedClick {
      // Rechecks the selection and the button's enabled state, so a click with nothing checked or
      // while confirmation is disabled does nothing.
      if (mAdapter.checkIdArray.isNotEmpty() && requireView().findViewById<RoundTextView>(R.id.confirm_button).isEnabled) {
        showLoadingDialog()
        // Runs when the group could not be created
        groupViewModel.createGroup(createGroupName(),mAdapter.checkIdArray){
          dismissLoadingDialog()
          TipsManager.showMessage(getString(R.string.im_create_group_chat_failed))
        }
      }
    }
    // Caps the selection at 199 users; reaching the cap shows a tip through onMaxSize instead of
    // adding more.
    mAdapter.setMaxSize(199)
    mAdapter.onMaxSize = {
      TipsManager.showMessage(R.string.im_max_group_size)
    }
    groupViewModel.liveData.observe(this){
      // Other values on the shared liveData are ignored; only a Pair tagged "createGroup" is
      // handled, and its second element is cast to EMGroup without a check.
      if (it is Pair<*, *> && it.first == "createGroup") {
        dismissLoadingDialog()
        imNavigator.showChatAfterCreateGroup(it.second as EMGroup,appDataSource.user().userId,mAdapter.checkIds)
      }
    }
    imViewModel.getGroupCanAddUser("")
  }

  override fun isCanConfirm(it: Collection<GroupUser>): Boolean {
    // Confirmation needs at least two selected users, so a single checked user returns false.
    return it.size >= 2
  }

  private fun createGroupName():String{
    return getString(R.string.im_group_chat)

  }
}
