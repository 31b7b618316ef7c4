/*
 * Holds the settings for a bottom channel dialog: title, string items, selection and optional
 * callbacks for actions, picks, removals and a custom list.
 */
package com.app.base.widget.dialog

import android.app.Dialog
import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class BottomChannelDialogBuilder(val context: Context) {
    var titleTextId: Int = 0
        set(value) {
            // Resolves the id through the context into titleText, so whichever of the two is
            // assigned last wins.
            titleText = context.getText(value)
        }
    var titleText: CharSequence = ""
    var items: List<String> = emptyList()
    var actionListener: (() -> Unit)? = null
    var itemSelectedListener: ((String) -> Unit)? = null
    var removeListener: ((Int, String) -> Unit)? = null
    var customList: ((Dialog, RecyclerView) -> Unit)? = null
    /**
     * A value of -1 marks no row as selected.
     */
    var selectedPosition: Int = -1

}
