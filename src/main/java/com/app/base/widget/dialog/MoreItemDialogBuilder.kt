/*
 * Holds the mutable settings for a dialog with a title, content, two items and an action button:
 * texts, colors, gravity, theme style and click callbacks. Assigning an Id property resolves that
 * string resource through the context into the matching text field, so whichever of the two is
 * assigned last wins.
 */
package com.app.base.widget.dialog

import android.content.Context
import android.view.Gravity
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.android.base.utils.android.views.Resources
import com.app.base.R

class MoreItemDialogBuilder(val context: Context) {
    @StyleRes
    var style = R.style.ThemeDialogCommon_Transparent_Floating

    /**
     * Resolved once when the builder is created, so the action shows the cancel string unless
     * replaced.
     */
    var actionText: CharSequence = Resources.getString(R.string.cancel_)

    /** Only resolves the resource into [actionText]; the id itself is not kept. */
    var actionTextId: Int = 0
        set(@StringRes value) {
            actionText = context.getText(value)
        }

    var titleText: CharSequence = ""

    /** Only resolves the resource into [titleText]; the id itself is not kept. */
    var titleTextId: Int = 0
        set(@StringRes value) {
            titleText = context.getText(value)
        }

    var contentText: CharSequence = ""

    var item1Text: CharSequence = ""

    var item2Text: CharSequence = ""

    /**
     * Read from the color resource when the builder is constructed, using the given context.
     */
    var contentColor: Int = Resources.getColorCompat(context, R.color.white)

    var itemGravity: Int = Gravity.CENTER

    var itemTextColor: Int = -1
    var item1TextColor: Int = -1
    var item2TextColor: Int = -1

    var item1Listener: (() -> Unit)? = null
    var item2Listener: (() -> Unit)? = null
    var actionListener: (() -> Unit)? = null
}
