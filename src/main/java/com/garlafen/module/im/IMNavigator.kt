/*
 * Opens the IM module's screens, either through AppRouter routes or by pushing fragments onto the
 * host activity's fragment manager. Each fragment method follows the same order: begin a
 * transaction on supportFragmentManager, pass the fragment to EnhanceFragmentTransaction's
 * addToStack on that same transaction, commit, then hide the soft keyboard. The injected Context
 * is cast to an activity once, at construction, and every later call shares that host.
 * userInfoPage combines both paths: the router resolves a fragment, which is then pushed like the
 * others.
 */
package com.garlafen.module.im

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.android.base.app.fragment.tools.EnhanceFragmentTransaction
import com.app.base.data.models.IMConversation
import com.app.base.router.AppRouter
import com.app.base.router.IPostcard
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.module.im.data.GroupBean
import com.garlafen.module.im.data.SelectorBean
import com.garlafen.module.im.presentation.chat.newGroupChatFragment
import com.garlafen.module.im.presentation.home.newSelectorFragment
import com.garlafen.module.im.presentation.home.newSharedFragment
import com.garlafen.module.im.presentation.list.AtMeFragment
import com.garlafen.module.im.presentation.list.newCreateChatFragment
import com.garlafen.module.im.presentation.list.LikeFragment
import com.garlafen.module.im.presentation.list.NewFollowerFragment
import com.garlafen.module.im.presentation.list.ReplyListFragment
import com.garlafen.module.im.presentation.list.SystemMsgFragment
import com.garlafen.module.im.presentation.list.newUserAddFragment
import com.garlafen.module.im.presentation.list.newUserRemoveFragment
import com.garlafen.module.im.presentation.push.PushSettingsFragment
import com.garlafen.module.im.presentation.settings.newGroupSettingsFragment
import com.garlafen.module.im.presentation.settings.newGroupUserFragment
import com.garlafen.module.im.presentation.settings.newSetNameFragment
import com.hyphenate.chat.EMGroup

import javax.inject.Inject

class IMNavigator @Inject constructor(context: Context,
                                      private val appRouter: AppRouter) {
    /**
     * Holds the injected Context cast to AppCompatActivity. Building this class with a
     * non-activity Context, such as the application context, throws ClassCastException in init
     * before any method can run.
     */
    private val host: AppCompatActivity


    init {
        host = context as AppCompatActivity
    }

    /**
     * Launches the IM main route with page_type set to page. The "conversation" extra is attached
     * only when conversation is non-null, so the receiving screen must cope with it being absent.
     */
    public fun openIMActivity(page:Int,conversation: IMConversation? = null) {
        val postcard: IPostcard = appRouter.build("/module_im/main")
        if (conversation != null) {
            postcard.withParcelable("conversation",conversation)
        }
        // withInt returns the same postcard, so navigation() fires with every extra set above it.
        postcard.withInt("page_type", page)
            .navigation()
    }

    /**
     * Pushes the group settings fragment for conversationId and group onto the host's back stack.
     */
    fun showGroupSettingsPage(conversationId: String, group: GroupBean) {
        (host as FragmentActivity).run {
            // The transaction is created here and handed to the helper, so the commit below
            // applies whatever the helper adds; leaving out the commit would mean nothing is
            // shown.
            val transition = supportFragmentManager.beginTransaction()
            val fragment = newGroupSettingsFragment(conversationId,group)

            EnhanceFragmentTransaction(supportFragmentManager, transition)
                .addToStack(fragment = fragment)

            transition.commit()

            // Runs after the commit and uses the activity itself as the target, so any open
            // keyboard closes when the new page appears.
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Both arguments default to null and go to newSharedFragment unchanged; any null handling
     * happens in that fragment.
     */
    fun showShareFromConversation(gson:String? = null,from:String ? = null) {
        (host as FragmentActivity).run {
            val transition = supportFragmentManager.beginTransaction()
            val fragment =    newSharedFragment(gson, from)

            EnhanceFragmentTransaction(supportFragmentManager,transition)
                .addToStack(fragment = fragment)

            transition.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Pushes the rename page; isMyself is only forwarded to newSetNameFragment.
     */
    fun changeNameFragment(group: GroupBean,isMyself:Boolean) {
        (host as FragmentActivity).run {
            val trsition = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager,trsition)
                .addToStack(fragment = newSetNameFragment(group,isMyself))
            trsition.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Opens the group chat right after a group is created, passing the invite ids through to the
     * chat fragment as given.
     */
    fun showChatAfterCreateGroup(group: EMGroup,inviteId:String,invitedIds:String) {
        (host as FragmentActivity).run {
            // Builds the conversation positionally from the EMGroup: description, groupId in two
            // slots and groupName, while the other string slots are empty and the remaining
            // literals are passed as they stand. Reordering the IMConversation constructor would
            // silently shift these values.
            val conversation = IMConversation("", 1, group.description, group.groupId, "", "", "", group.groupId, group.groupName, false, -1)
            val transition = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager,transition)
                .addToStack(fragment = newGroupChatFragment(conversation,inviteId,invitedIds))
            transition.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Pushes the page for adding members to group.
     */
    fun addUserFragment(group: GroupBean) {
        (host as FragmentActivity).run {
            val transition = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager,transition)
                .addToStack(fragment = newUserAddFragment(group))
            transition.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Pushes the page for removing members from group.
     */
    fun removeUserFragment(group: GroupBean) {
        (host as FragmentActivity).run {
            val transition = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager,transition)
                .addToStack(fragment = newUserRemoveFragment(group))
            transition.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Pushes the member list of group.
     */
    fun showUserListPage(group: GroupBean) {
        (host as FragmentActivity).run {
            val transition = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager,transition)
                .addToStack(fragment = newGroupUserFragment(group))
            transition.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun userInfoPage(userId: String) {
        // The router returns an untyped result that is cast to Fragment. If the route resolves to
        // something else, or to null, the cast throws before any transaction starts.
        val fragment = appRouter.build("/module_home/fragment_user")
            .withString("user_info",userId)
            .navigation() as Fragment


        (host as FragmentActivity).run {
            val transition = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager,transition)
                .addToStack(fragment = fragment)
            transition.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Starts the video play route with id and type as string extras. No fragment transaction runs
     * and the keyboard is not hidden here.
     */
    fun openWorksDetail(id:String,type:String) {
        appRouter.build("/module_video/play")
            .withString("video_id",id)
            .withString("video_type",type)
            .navigation()
    }

    /**
     * Pushes the push-settings page, built with no arguments.
     */
    fun openPushSettings() {
        (host as FragmentActivity).run {
            val transition = supportFragmentManager.beginTransaction()
            val fragment = PushSettingsFragment()

            EnhanceFragmentTransaction(supportFragmentManager,transition)
                .addToStack(fragment = fragment)
            transition.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Pushes the reply list, built with no arguments. The next four methods follow the same shape
     * for their own fragment.
     */
    fun openReplyFragment() {
        (host as FragmentActivity).run {
            val transition = supportFragmentManager.beginTransaction()
            val fragment = ReplyListFragment()

            EnhanceFragmentTransaction(supportFragmentManager,transition)
                .addToStack(fragment = fragment)
            transition.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Pushes the at-me list.
     */
    fun openAtMeFragment() {
        (host as FragmentActivity).run {
            val transition = supportFragmentManager.beginTransaction()
            val fragment = AtMeFragment()

            EnhanceFragmentTransaction(supportFragmentManager,transition)
                .addToStack(fragment = fragment)
            transition.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Pushes the like list.
     */
    fun openLikeFragment() {
        (host as FragmentActivity).run {
            val transition = supportFragmentManager.beginTransaction()
            val fragment = LikeFragment()

            EnhanceFragmentTransaction(supportFragmentManager,transition)
                .addToStack(fragment = fragment)
            transition.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Pushes the new follower list.
     */
    fun openNewFollower() {
        (host as FragmentActivity).run {
            val transition = supportFragmentManager.beginTransaction()
            val fragment = NewFollowerFragment()

            EnhanceFragmentTransaction(supportFragmentManager,transition)
                .addToStack(fragment = fragment)
            transition.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Pushes the system message list.
     */
    fun openSystemMsgPage() {
        (host as FragmentActivity).run {
            val transition = supportFragmentManager.beginTransaction()
            val fragment = SystemMsgFragment()

            EnhanceFragmentTransaction(supportFragmentManager,transition)
                .addToStack(fragment = fragment)
            transition.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Pushes the selector page built from bean.
     */
    fun openSelectorPage(bean:SelectorBean) {
        (host as FragmentActivity).run {
            val transition = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager,transition)
                .addToStack(fragment = newSelectorFragment(bean))
            transition.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Pushes the create-chat page. json and from default to null and go to newCreateChatFragment
     * unchanged, which mirrors the arguments of showShareFromConversation.
     */
    fun showCreateNewChatPage(json: String? = null, from: String? = null) {
        (host as FragmentActivity).run {
            val transition = supportFragmentManager.beginTransaction()
            val fragment = newCreateChatFragment(json, from)

            EnhanceFragmentTransaction(supportFragmentManager,transition)
                .addToStack(fragment = fragment)
            transition.commit()
            KeyboardUtils.hideSoftInput(this)
        }

    }
}
