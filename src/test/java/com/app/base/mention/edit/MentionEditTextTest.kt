package com.app.base.mention.edit

import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.app.base.window.SimpleFriend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MentionEditTextTest {

    private val editText = MentionEditText(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
    )

    /** A comment's @users are shown as names and sent as user tags, wherever the text moves them. */
    @Test
    fun insertedUsersAreShownAsNamesAndFormattedAsUserTags() {
        editText.setText("Hi ")
        editText.setSelection(3)
        editText.insert(SimpleFriend("42", "Ann", ""))
        editText.text!!.append(" and ")
        editText.insert(SimpleFriend("7", "Bo", ""))

        assertEquals("Hi @Ann and @Bo", editText.text.toString())
        assertEquals(
            "Hi <user id=\"42\" nick=\"Ann\"/> and <user id=\"7\" nick=\"Bo\"/>",
            editText.formatCharSequence.toString()
        )

        // Text typed before a mention moves it along; a mention the user has cut into is plain text.
        editText.text!!.insert(0, "Oh, ")
        editText.text!!.delete(editText.length() - 1, editText.length())
        assertEquals("Oh, Hi <user id=\"42\" nick=\"Ann\"/> and @B", editText.formatCharSequence.toString())
    }
}
