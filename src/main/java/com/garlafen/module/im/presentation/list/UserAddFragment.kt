/*
 * Lets the user pick members to add to an existing group, which arrives as a fragment argument.
 * The confirm button sends the checked ids to the group view model shared with the activity. The
 * screen closes only when that view model's live data reports the "addUsers2Group" result, and
 * then other listeners are told to update the group's members.
 */
package com.garlafen.module.im.presentation.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.mvvm.GroupViewModel
import com.app.base.push.PushEventCenter
import com.app.base.widget.AppTitleLayout
import com.app.base.widget.dialog.TipsManager
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.module.im.R
import com.garlafen.module.im.data.GroupBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserAddFragment : Hilt_UserAddFragment() {

    private val group: GroupBean by fragmentArgument("group")
    private val groupViewModel by activityViewModels<GroupViewModel>()

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<AppTitleLayout>(R.id.atlCreate).setTitle(R.string.im_add_member)
        requireView().findViewById<RoundTextView>(R.id.confirm_button).onDebouncedClick {
            // With no one checked, nothing is sent and no loading dialog appears.
            if (mAdapter.checkIdArray.isNotEmpty()) {
                showLoadingDialog()
                groupViewModel.addUsers2Group(group.groupId, mAdapter.checkIdArray) { }
            }
        }
        mAdapter.apply {
            // Caps the selection at the group's lastMaxSize(); reaching past it calls onMaxSize,
            // which shows the max-group-size tip.
            setMaxSize(group.lastMaxSize())
            onMaxSize = {
                TipsManager.showMessage(R.string.im_max_group_size)
            }
        }
        groupViewModel.apply {
            this.liveData.observe(this@UserAddFragment) {
                // The shared live data can carry other values, so only this exact marker string
                // closes the dialog and the screen.
                if (it is String && it == "addUsers2Group") {
                    dismissLoadingDialog()
                    exitFragment()
                    PushEventCenter.pushMessage(group.groupId, "update_members")
                }
            }
        }
        imViewModel.getGroupCanAddUser(group.groupId)
    }
}
