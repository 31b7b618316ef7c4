/*
 * Lists a group's removable members and removes the checked ones after the user confirms in a
 * dialog. The confirm path sends the checked ids to the activity-scoped GroupViewModel. Completion
 * comes back as the string "removeUsersFormGroup" on its liveData, which closes the screen and
 * pushes an "update_members" event for the group. A GroupBean arriving on imViewModel's liveData
 * rebuilds the list.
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
import com.app.base.widget.dialog.DialogManager
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.module.im.R
import com.garlafen.module.im.data.GroupBean
import com.garlafen.module.im.data.GroupUser
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserRemoveFragment : Hilt_UserRemoveFragment() {

    private val group by fragmentArgument<GroupBean>("group")

    /**
     * Scoped to the host activity, so this screen and the activity share one instance and its
     * liveData.
     */
    private val groupViewModel by activityViewModels<GroupViewModel>()

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        isShowResult = false

        // 设置标题
        val titleLayout = this.view!!.findViewById<AppTitleLayout>(R.id.atlCreate)
        titleLayout.setTitle(R.string.im_remove_member)

        // 设置成员
        setUpList(group.removeList as ArrayList<GroupUser>)

        // 移除成员
        val confirmButton = this.view!!.findViewById<RoundTextView>(R.id.confirm_button)
        confirmButton.onDebouncedClick {
            DialogManager.showConfirmDialog(requireContext()) {
                title = getString(R.string.tips)
                message = getString(R.string.im_remove_member_hint)

                negativeListener = {
                    it.dismiss()
                }
                positiveListener = {
                    it.dismiss()

                    if (mAdapter.checkIdArray.isNotEmpty()) {
                        // Nothing is sent when no member is checked, and the loading dialog shown
                        // here is dismissed only by the "removeUsersFormGroup" result below.
                        showLoadingDialog()
                        groupViewModel.removeUsersFormGroup(group.groupId, mAdapter.checkIdArray) {

                        }
                    }
                }
            }
        }

        groupViewModel.liveData.observe(this) {
            // This liveData carries values of mixed types, so only String signals are handled
            // here.
            if (it !is String) return@observe

            if (it == "removeUsersFormGroup") {
                dismissLoadingDialog()
                exitFragment()

                // Announces the changed member list under the group's id.
                PushEventCenter.pushMessage(group.groupId, "update_members")
            }
        }

        imViewModel.liveData.observe(this) {
            // Ignores anything that is not a GroupBean.
            if (it !is GroupBean) return@observe

            setUpList(it.removeList as ArrayList<GroupUser>)
        }
    }
}
