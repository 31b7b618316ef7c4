/*
 * Tests for the group settings page, reached from a group chat's "more" menu item. openSettings
 * creates a group of the signed-in user and the given members through ImTests.createGroup and
 * opens its chat. It waits until the chat's view model reports membership and then triggers
 * "more". Each test then acts on GroupSettingsFragment or the page it opens: it renames the group,
 * changes the avatar, opens the remove page, or removes members and exits. Results are checked on
 * the server with Lena's token, or in the page's own views. confirm taps the positive button of a
 * confirm dialog once the expected message is showing.
 */
package com.garlafen.module.im.presentation.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.data.models.IMConversation
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.im.IMActivity
import com.garlafen.module.im.ImTests
import com.garlafen.module.im.R
import com.garlafen.module.im.presentation.chat.ChatFragment
import com.garlafen.module.im.presentation.list.UserRemoveFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** I5 group settings, reached from the group chat's "more". */
@RunWith(RobolectricTestRunner::class)
class GroupSettingsFragmentTest {

    companion object {
        /**
         * Starts the test server once, before any test in the class.
         */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestSupport.startServer()
        }
    }

    /** A group of the signed-in user and the given members, its chat open and "more" tapped: the settings page's activity and the group's id. */
    private fun openSettings(vararg members: String): Pair<IMActivity, String> {
        val id = ImTests.createGroup(*members)
        val activity = ImTests.open(3, ImTests.chatWith(id, IMConversation.CHAT_TYPE_GROUP, "Group chat"))
        val chat = ImTests.top<ChatFragment>(activity)
        // "More" is triggered only after the view model reports that the user is in the group.
        TestSupport.waitUntil { chat.viewModel.getAmIInGroup() }
        // Runs the menu item by its id, so no visible menu view is needed.
        chat.requireView().findViewById<com.app.base.widget.AppTitleLayout>(R.id.altChatTitle).toolbar.menu.performIdentifierAction(R.id.menu_id_more, 0)
        return activity to id
    }

    /** The owner renames the group: the server keeps the new name. */
    @Test
    fun renamesTheGroup() {
        ImTests.signIn()
        // Marco is the group's only other member.
        val (activity, id) = openSettings(ImTests.userId(ImTests.token("marco@example.com", "secret2")))
        ImTests.top<GroupSettingsFragment>(activity).requireView().findViewById<View>(R.id.llGroupName).performClick()
        val rename = ImTests.top<SetNameFragment>(activity).requireView()
        rename.findViewById<EditText>(R.id.editView).setText("Night walkers")
        rename.findViewById<View>(R.id.confirm_button).performClick()
        val lena = ImTests.token("lena@example.com", "secret1")
        // Polls the server until the stored group name has changed.
        TestSupport.waitUntil { ImTests.call("GET", "im/group/queryGroupInfo?groupId=$id", lena).asJsonObject["groupName"].asString == "Night walkers" }
    }

    /** The owner picks a new avatar: it is cut, uploaded and stored on the group, and the page draws the picture it fetches back. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun changesTheGroupAvatar() {
        ImTests.signIn()
        val (activity, id) = openSettings(ImTests.userId(ImTests.token("marco@example.com", "secret2")))
        val page = ImTests.top<GroupSettingsFragment>(activity).requireView()
        page.findViewById<View>(R.id.llGroupAvatar).performClick()
        // Tapping the avatar row starts an activity for a result; the test waits for that request.
        TestSupport.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picture = File(activity.cacheDir, "avatar.png")
        // Writes a 60×40 solid red PNG into the cache to stand for the picked image.
        picture.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the recorded request with RESULT_OK and the file's Uri as data, as a picker
        // would.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        val lena = ImTests.token("lena@example.com", "secret1")
        TestSupport.waitUntil { ImTests.call("GET", "im/group/queryGroupInfo?groupId=$id", lena).asJsonObject["avatar"].asString.isNotEmpty() }
        val avatar = page.findViewById<ImageView>(R.id.group_avatar)
        // The server's copy is a JPEG: red within its rounding.
        TestSupport.waitUntil { (avatar.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }?.let { Color.red(it) > 0xf0 && Color.green(it) < 0x10 && Color.blue(it) < 0x10 } == true }
    }

    /** The owner alone in the group taps "-": the remove page opens and lists nobody. */
    @Test
    fun theOnlyMemberOpensTheRemovePage() {
        ImTests.signIn()
        // With no members passed in, only the activity is taken from the pair.
        val (activity) = openSettings()
        val members = ImTests.top<GroupSettingsFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rvMemberList)
        // The member list shows two items more than the members: one member gives 3 items, and "-"
        // is the last, at position 2.
        TestSupport.waitUntil { members.adapter!!.itemCount == 3 && members.findViewHolderForAdapterPosition(2) != null }
        members.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The owner is not offered for removal, so the remove list is empty.
        assertEquals(0, ImTests.top<UserRemoveFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    /** Taps the confirm dialog's positive button once it shows the message. */
    private fun confirm(message: String) {
        TestSupport.waitUntil { TestSupport.shownViews().any { it.id == R.id.tvConfirmDialogMessage && (it as TextView).text == message } }
        // Uses the last positive button shown, which belongs to the newest dialog.
        TestSupport.shownViews().last { it.id == R.id.tvDialogPositive }.performClick()
    }

    /** The owner removes both members through "-": the page then lists her alone, so leaving offers to delete the group, and deletes it. */
    @Test
    fun removingTheOthersThenLeavingDeletesTheGroup() {
        ImTests.signIn()
        val others = listOf("marco@example.com" to "secret2", "yuki@example.com" to "secret3").map { ImTests.userId(ImTests.token(it.first, it.second)) }
        val (activity) = openSettings(*others.toTypedArray())
        val page = ImTests.top<GroupSettingsFragment>(activity).requireView()
        val members = page.findViewById<RecyclerView>(R.id.rvMemberList)
        // Three members give 5 items, so "-" is at position 4.
        TestSupport.waitUntil { members.adapter!!.itemCount == 5 && members.findViewHolderForAdapterPosition(4) != null }
        members.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val remove = ImTests.top<UserRemoveFragment>(activity).requireView()
        val list = remove.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows 0 and 1 are Marco and Yuki, the only ones the remove page lists.
        for (row in 0..1) {
            TestSupport.waitUntil { list.findViewHolderForAdapterPosition(row) != null }
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        }
        remove.findViewById<View>(R.id.confirm_button).performClick()
        confirm(activity.getString(R.string.im_remove_member_hint))
        // Back to 3 items once the owner is the only member left.
        TestSupport.waitUntil { members.adapter!!.itemCount == 3 }

        page.findViewById<View>(R.id.tvExitGroup).performClick()
        confirm(activity.getString(R.string.im_exit_caused_group_gone))
        // Confirming the exit deletes the group, and the activity then finishes.
        TestSupport.waitUntil { activity.isFinishing }
    }
}
