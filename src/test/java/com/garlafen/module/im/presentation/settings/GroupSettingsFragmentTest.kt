package com.garlafen.module.im.presentation.settings

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.base.data.models.IMConversation
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.im.IMActivity
import com.garlafen.module.im.ImTests
import com.garlafen.module.im.R
import com.garlafen.module.im.presentation.chat.ChatFragment
import com.garlafen.module.im.presentation.list.UserRemoveFragment
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMGroupOptions
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I5 group settings, reached from the group chat's "more". */
@RunWith(RobolectricTestRunner::class)
class GroupSettingsFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestSupport.startServer()
        }
    }

    /** A group of the signed-in user and the given members, its chat open and "more" tapped: the settings page's activity and the group's id. */
    private fun openSettings(vararg members: String): Pair<IMActivity, String> {
        var group: EMGroup? = null
        EMClient.getInstance().groupManager().asyncCreateGroup("Group chat", "", arrayOf(*members), "", EMGroupOptions(), object : EMValueCallBack<EMGroup> {
            override fun onSuccess(value: EMGroup?) { group = value }
            override fun onError(error: Int, errorMsg: String?) = throw AssertionError(errorMsg)
        })
        TestSupport.waitUntil { group != null }
        val id = group!!.groupId
        val activity = ImTests.open(3, IMConversation("", IMConversation.CHAT_TYPE_GROUP, "", id, "", "", "txt", id, "Group chat", false, 0))
        val chat = ImTests.top<ChatFragment>(activity)
        TestSupport.waitUntil { chat.viewModel.getAmIInGroup() }
        chat.requireView().findViewById<com.app.base.widget.AppTitleLayout>(R.id.altChatTitle).toolbar.menu.performIdentifierAction(R.id.menu_id_more, 0)
        return activity to id
    }

    /** The owner renames the group: the server keeps the new name. */
    @Test
    fun renamesTheGroup() {
        ImTests.signIn()
        val (activity, id) = openSettings(ImTests.userId(ImTests.token("marco@example.com", "secret2")))
        ImTests.top<GroupSettingsFragment>(activity).requireView().findViewById<View>(R.id.llGroupName).performClick()
        val rename = ImTests.top<SetNameFragment>(activity).requireView()
        rename.findViewById<EditText>(R.id.editView).setText("Night walkers")
        rename.findViewById<View>(R.id.confirm_button).performClick()
        val lena = ImTests.token("lena@example.com", "secret1")
        TestSupport.waitUntil { ImTests.call("GET", "im/group/queryGroupInfo?groupId=$id", lena).asJsonObject["groupName"].asString == "Night walkers" }
    }

    /** The owner alone in the group taps "-": the remove page opens and lists nobody. */
    @Test
    fun theOnlyMemberOpensTheRemovePage() {
        ImTests.signIn()
        val (activity) = openSettings()
        val members = ImTests.top<GroupSettingsFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rvMemberList)
        TestSupport.waitUntil { members.adapter!!.itemCount == 3 && members.findViewHolderForAdapterPosition(2) != null }
        members.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(0, ImTests.top<UserRemoveFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
