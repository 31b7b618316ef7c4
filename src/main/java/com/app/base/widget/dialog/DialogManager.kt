/*
 * Each show function applies the caller's block to a fresh builder, builds the dialog from it,
 * shows it and returns it so the caller can dismiss it later; the Fragment overloads use
 * requireContext, which throws when the fragment is not attached.
 */
package com.app.base.widget.dialog

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.Fragment

/** Shows the app's common dialogs; each builder block sets what the dialog shows. */
object DialogManager {

    fun showConfirmDialog(context: Context, builder: ConfirmDialogBuilder.() -> Unit): Dialog {
        return ConfirmDialog(context, ConfirmDialogBuilder().apply(builder)).apply { show() }
    }

    fun showConfirmDialog(fragment: Fragment, builder: ConfirmDialogBuilder.() -> Unit): Dialog {
        return showConfirmDialog(fragment.requireContext(), builder)
    }

    fun showBottomSheetListDialog(context: Context, builder: BottomSheetDialogBuilder.() -> Unit): Dialog {
        // Only the bottom sheet builder takes the context, which it uses to resolve the default
        // item text colour.
        return BottomSheetListDialog(context, BottomSheetDialogBuilder(context).apply(builder)).apply { show() }
    }

    fun showBottomSheetListDialog(fragment: Fragment, builder: BottomSheetDialogBuilder.() -> Unit): Dialog {
        return showBottomSheetListDialog(fragment.requireContext(), builder)
    }

    fun showListDialog(fragment: Fragment, builder: ListDialogBuilder.() -> Unit): Dialog {
        return ListDialog(fragment.requireContext(), ListDialogBuilder().apply(builder)).apply { show() }
    }
}

fun Fragment.showConfirmDialog(builder: ConfirmDialogBuilder.() -> Unit): Dialog {
    return DialogManager.showConfirmDialog(this, builder)
}
