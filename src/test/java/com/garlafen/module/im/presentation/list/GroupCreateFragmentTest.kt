/*
 * One test that builds a group chat from two mutual friends and checks the chat it opens. Seed
 * makes Marco and Yuki each follow Lena, and Lena follow each of them back, and it stores their
 * ids in friends in that order. The test picks list rows 0 and 1 and checks that confirm becomes
 * clickable only after the second pick. It then reads the new group's members from the IM server,
 * waits for the invitation message and checks the member count in the title.
 */
package com.garlafen.module.im.presentation.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.core.view.children
import com.app.base.widget.AppTitleLayout
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.im.ImTests
import com.garlafen.module.im.R
import com.garlafen.module.im.presentation.chat.ChatFragment
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I4 creating a group chat from mutual friends, and I3 the group chat it opens. */
@RunWith(RobolectricTestRunner::class)
class GroupCreateFragmentTest {

    companion object {
        /**
         * Filled in the seed loop, so it holds Marco's id, then Yuki's.
         */
        private val friends = mutableListOf<String>()

        /** Lena is a mutual friend of Marco and of Yuki. */
        @JvmStatic
        @BeforeClass
        fun seed() {
            TestSupport.startServer()
            val lena = ImTests.token("lena@example.com", "secret1")
            val lenaId = ImTests.userId(lena)
            // Each pass gets the friend's token and id, then records interest in both directions.
            for ((email, password) in listOf("marco@example.com" to "secret2", "yuki@example.com" to "secret3")) {
                val other = ImTests.token(email, password)
                friends.add(ImTests.userId(other))
                ImTests.call("POST", "cube/home/insertOrUpdateInterestUser", other, mapOf("sourceUserId" to lenaId, "interestUserState" to "interest"))
                // friends.last() is the id added earlier in the same pass.
                ImTests.call("POST", "cube/home/insertOrUpdateInterestUser", lena, mapOf("sourceUserId" to friends.last(), "interestUserState" to "interest"))
            }
        }
    }

    /** Two friends picked and confirmed: the group is created with them and its chat opens with the invitation and the member count. */
    @Test
    fun createsAGroupAndOpensItsChat() {
        val lena = ImTests.signIn()
        // The activity is expected to open on GroupCreateFragment.
        val activity = ImTests.open(1)
        val page = ImTests.top<GroupCreateFragment>(activity)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the second row is bound, so both friends are on screen.
        TestSupport.waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        val confirm = page.requireView().findViewById<View>(R.id.confirm_button)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // After one pick, confirm stays not clickable.
        assertEquals(false, confirm.isClickable)
        // Row 1 is looked up again after the first pick rather than reusing the holder found
        // earlier.
        TestSupport.waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(true, confirm.isClickable)
        confirm.performClick()

        val chat = ImTests.top<ChatFragment>(activity)
        // The chat's conversationId is the group's id; passing true fetches the member list along
        // with the group.
        val group = EMClient.getInstance().groupManager().getGroupFromServer(chat.conversationId, true)
        // The members plus the owner must be exactly the two friends and the signed-in user: three
        // ids.
        assertEquals((friends + lena.userId).toSet(), (group.members + group.owner).toSet())
        TestSupport.waitUntil { chat.chatAdapter.items.any { ((it as EMMessage).body as? EMCustomMessageBody)?.event() == "groupInvite" } }
        // The title is read as the first TextView among the toolbar's children.
        val title = chat.requireView().findViewById<AppTitleLayout>(R.id.altChatTitle).toolbar.children.filterIsInstance<TextView>().first()
        // Two picked friends plus the owner give the count "(3)".
        TestSupport.waitUntil { title.text.endsWith("(3)") }
    }
}
