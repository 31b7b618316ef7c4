/*
 * Wraps the Hyphenate chat SDK group manager for creating, leaving, transferring, destroying,
 * renaming and resizing groups, turning each async SDK callback into a value posted on the single
 * shared liveData. Each posted value is a String tag alone or a Pair of tag and payload, so
 * observers branch on the tag. subscribeGroupChangeEvent registers one listener that forwards
 * selected group events to PushEventCenter or liveData. That listener is kept in a field so
 * removeGroupChangeListener and onCleared can unregister the same instance.
 */
package com.app.base.mvvm

import androidx.lifecycle.viewModelScope
import com.android.base.app.aac.SingleLiveData
import com.app.base.push.PushEventCenter
import com.hyphenate.EMCallBack
import com.hyphenate.EMGroupChangeListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMGroupManager
import com.hyphenate.chat.EMGroupManager.EMGroupStyle
import com.hyphenate.chat.EMGroupOptions
import com.hyphenate.chat.EMMucSharedFile
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class GroupViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Carries results from every method here, e.g. "leaveGroup" alone or ("getGroupUserSize", 5);
     * postValue is used throughout because it may be called from any thread.
     */
    val liveData = SingleLiveData<Any>()

    @Inject
    lateinit var groupManager: EMGroupManager
    /**
     * Null until subscribeGroupChangeEvent runs; each call replaces it with a new listener.
     */
    private var groupListener: EMGroupChangeListener? = null

    @Inject
    lateinit var client: EMClient

    /**
     * Creates a private group with a 200-user cap, where members may invite others and invitees
     * join without confirming. Success posts ("createGroup", group) after a delay; failure only
     * calls onError, dropping the SDK code and message.
     */
    fun createGroup(
        groupName: String,
        allMembers: Array<String>,
        desc: String? = null,
        reason: String? = null,
        onError: () -> Unit
    ) {
        val option = EMGroupOptions()
        option.maxUsers = 200
        option.style = EMGroupStyle.EMGroupStylePrivateMemberCanInvite
        option.inviteNeedConfirm = false

        groupManager.asyncCreateGroup(
            groupName,
            desc,
            allMembers,
            reason,
            option,
            object : EMValueCallBack<EMGroup> {
                override fun onSuccess(value: EMGroup) {
                    viewModelScope.launch {
                        // Runs in viewModelScope, so if the ViewModel is cleared during the 800 ms
                        // wait the post never happens.
                        delay(800)
                        liveData.postValue("createGroup" to value)
                    }
                }

                override fun onError(code: Int, error: String?) {
                    onError()
                }
            })
    }

    /**
     * Only five callbacks act: kick, owner change, member join, member exit and specification
     * change; all others are empty.
     */
    fun subscribeGroupChangeEvent() {
        groupListener = object : EMGroupChangeListener {
            override fun onInvitationReceived(groupId: String, groupName: String, inviter: String, reason: String) {
            }

            override fun onRequestToJoinReceived(groupId: String?, groupName: String?, applicant: String?, reason: String?) {
            }

            override fun onRequestToJoinDeclined(groupId: String?, groupName: String?, decliner: String?, reason: String?) {
            }

            override fun onRequestToJoinDeclined(
                groupId: String,
                groupName: String,
                decliner: String,
                reason: String,
                applicant: String
            ) {
            }

            override fun onRequestToJoinAccepted(groupId: String, groupName: String, accepter: String) {
            }

            override fun onInvitationAccepted(groupId: String, invitee: String, reason: String) {
            }

            override fun onInvitationDeclined(groupId: String, invitee: String, reason: String) {
            }

            override fun onUserRemoved(groupId: String, groupName: String) {
                // Sent when the current user is removed from the group, keyed by groupId.
                PushEventCenter.pushMessage(groupId, "kick_from_group")
            }

            override fun onGroupDestroyed(groupId: String, groupName: String) {
            }

            override fun onAutoAcceptInvitationFromGroup(groupId: String, inviter: String, inviteMessage: String) {
            }

            override fun onMuteListAdded(groupId: String, mutes: MutableList<String>, muteExpire: Long) {
            }

            override fun onMuteListRemoved(groupId: String, mutes: MutableList<String>) {
            }

            override fun onWhiteListAdded(groupId: String, whitelist: MutableList<String>) {
            }

            override fun onWhiteListRemoved(groupId: String, whitelist: MutableList<String>) {

            }

            override fun onAllMemberMuteStateChanged(groupId: String, isMuted: Boolean) {
            }

            override fun onAdminAdded(groupId: String, administrator: String) {
            }

            override fun onAdminRemoved(groupId: String, administrator: String) {
            }

            override fun onOwnerChanged(groupId: String, newOwner: String, oldOwner: String) {
                // Fires only when the current user is the new owner, not for transfers between
                // other members.
                if (newOwner == client.currentUser) {
                    PushEventCenter.pushMessage(groupId, "update_members")
                }
            }

            override fun onMemberJoined(groupId: String, member: String) {
                // Join and exit push the same event so one handler refreshes the conversation for
                // both.
                PushEventCenter.pushMessage(groupId, "update_conversation")
            }

            override fun onMemberExited(groupId: String, member: String) {
                PushEventCenter.pushMessage(groupId, "update_conversation")
            }

            override fun onAnnouncementChanged(groupId: String, announcement: String) {
            }

            override fun onSharedFileAdded(groupId: String, sharedFile: EMMucSharedFile) {
            }

            override fun onSharedFileDeleted(groupId: String, fileId: String) {
            }

            override fun onGroupMemberAttributeChanged(
                groupId: String,
                userId: String,
                attribute: MutableMap<String, String>,
                from: String
            ) {
            }

            override fun onSpecificationChanged(group: EMGroup) {
                // Sends the updated EMGroup itself so observers need not refetch it.
                liveData.postValue("onSpecificationChanged" to group)
            }
        }
        groupManager.addGroupChangeListener(groupListener)
    }

    /**
     * Does nothing if subscribeGroupChangeEvent was never called; the field is not cleared
     * afterwards.
     */
    fun removeGroupChangeListener() {
        groupListener?.let {
            groupManager.removeGroupChangeListener(it)
        }
    }

    /**
     * Posts a bare "leaveGroup" tag on success; errors are swallowed, so observers see nothing on
     * failure. changeGroupMaster and destroyGroup follow the same pattern.
     */
    fun leaveGroup(groupId: String) {
        groupManager.asyncLeaveGroup(groupId, object : EMCallBack {
            override fun onSuccess() {
                liveData.postValue("leaveGroup")
            }

            override fun onError(code: Int, error: String?) {

            }
        })
    }

    fun changeGroupMaster(groupId: String, newOwner: String) {
        groupManager.asyncChangeOwner(groupId, newOwner, object : EMValueCallBack<EMGroup> {
            override fun onSuccess(value: EMGroup?) {
                liveData.postValue("changeGroupMaster")
            }

            override fun onError(code: Int, error: String?) {

            }
        })
    }

    fun destroyGroup(groupId: String) {
        groupManager.asyncDestroyGroup(groupId, object : EMCallBack {
            override fun onSuccess() {
                liveData.postValue("destroyGroup")
            }

            override fun onError(code: Int, error: String?) {

            }
        })
    }

    /**
     * Neither outcome posts or reports anything, so callers get no signal from the rename.
     */
    fun changeGroupName(groupId: String, name: String) {
        groupManager.asyncChangeGroupName(groupId, name, object : EMCallBack {
            override fun onSuccess() {

            }

            override fun onError(code: Int, error: String?) {

            }
        })
    }

    /**
     * Reports the SDK error code through error, but then runs the same delayed refresh as on
     * success, so observers reload membership whether or not the add worked.
     */
    fun addUsers2Group(groupId: String, userIDs: Array<String>, error: (Int) -> Unit) {
        groupManager.asyncAddUsersToGroup(groupId, userIDs, object : EMCallBack {
            override fun onSuccess() {
                viewModelScope.launch(Dispatchers.IO) {
                    delay(800)
                    liveData.postValue("addUsers2Group")
                    // The payload pairs the current user with the comma-joined IDs, e.g. ["a","b"]
                    // becomes currentUser to "a,b", tagged "addMembersToGroup".
                    PushEventCenter.pushMessage(
                        client.currentUser to userIDs.joinToString(","),
                        "addMembersToGroup"
                    )
                }
            }

            override fun onError(code: Int, errorInfo: String?) {
                error(code)
                //失败时同样通知成员变更
                viewModelScope.launch(Dispatchers.IO) {
                    delay(800)
                    liveData.postValue("addUsers2Group")
                    PushEventCenter.pushMessage(
                        client.currentUser to userIDs.joinToString(","),
                        "addMembersToGroup"
                    )
                }

            }
        })
    }

    /**
     * Mirrors addUsers2Group, including the refresh after a failure, but pushes no PushEventCenter
     * message.
     */
    fun removeUsersFormGroup(groupId: String, userIDs: Array<String>, error: (Int) -> Unit) {
        groupManager.asyncRemoveUsersFromGroup(
            groupId,
            userIDs.toList(),
            object : EMCallBack {
                override fun onSuccess() {
                    viewModelScope.launch(Dispatchers.IO) {
                        delay(800)
                        liveData.postValue("removeUsersFormGroup")
                    }
                }

                override fun onError(code: Int, errorInfo: String?) {
                    error(code)
                    //失败时同样通知成员变更
                    viewModelScope.launch(Dispatchers.IO) {
                        delay(800)
                        liveData.postValue("removeUsersFormGroup")
                    }
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the listener held in groupListener when the ViewModel is destroyed.
        groupManager.removeGroupChangeListener(groupListener)
    }

    /**
     * Fetches the group from the server on the IO dispatcher because getGroupFromServer blocks;
     * the true flag is passed along with the group ID.
     */
    fun getGroupUserSize(groupId: String) {
        Timber.e("getGroupUserSize,groupId:$groupId")
        viewModelScope.launch(Dispatchers.IO) {
            try {
            val group = groupManager.getGroupFromServer(groupId, true)
            // Counts members, then admins, then the owner in a plain list, so 3 members plus 1
            // admin plus the owner gives 5; any ID present in more than one source is counted
            // again.
            val users = ArrayList<String>().apply {
                addAll(group.members)
                addAll(group.adminList)
                add(group.owner)
            }
            liveData.postValue("getGroupUserSize" to users.size)
            } catch (e: Exception) {
                // Failures are only logged; no value is posted, so observers keep their last
                // count.
                Timber.e(e, "getGroupUserSize failed,groupId:$groupId")
            }
        }
    }
}
