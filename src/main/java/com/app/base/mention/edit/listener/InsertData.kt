package com.app.base.mention.edit.listener

import androidx.annotation.ColorInt
import com.app.base.mention.model.FormatRange

/** Something inserted into a MentionEditText, such as an @user. */
interface InsertData {

    /** The text shown in the editor. */
    fun charSequence(): CharSequence

    /** How the text is written when the editor's content is formatted. */
    fun formatData(): FormatRange.FormatData

    @ColorInt
    fun color(): Int
}
