/*
 * Shows a bottom-sheet dialog whose list area is a horizontal row of icon buttons. Tapping a
 * button closes the dialog first and then hands that button to onClick.
 */
package com.app.base.widget.dialog

import android.app.Dialog
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.Sizes
import com.bilibili.boxing_impl.view.SpacesItemDecoration

fun showBottomButtonDialog(context: Context, bottomList: List<BottomButton>, onClick: (it: BottomButton) -> Unit): Dialog {
    return DialogManager.showBottomSheetListDialog(context) {
        // Runs with the sheet's dialog and RecyclerView, replacing the list with a ButtonAdapter.
        customList = { dialog: Dialog, recyclerView: RecyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            if (recyclerView.itemDecorationCount == 0) {
                // The count check keeps the 10dp spacing from stacking if this RecyclerView is set
                // up again.
                recyclerView.addItemDecoration(SpacesItemDecoration(Sizes.dp2px(10)))
            }
            val buttonAdapter = ButtonAdapter(context, bottomList)
            buttonAdapter.onSelectedButton = {
                dialog.dismiss()
                onClick(it)
            }
            recyclerView.adapter = buttonAdapter

        }
        noBottomAction()
    }
}
