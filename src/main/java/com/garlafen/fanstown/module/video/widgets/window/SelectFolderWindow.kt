/*
 * A bottom folder picker: setData loads a MainFolder list into a check-capable RecyclerView
 * adapter and shows the window. The inner FolderItem binder draws each row, and its radio button
 * mirrors the adapter's check state. Confirm hands the checked ids to onSelectFolder, while create
 * closes the picker and passes control to onCreateFolder.
 */
package com.garlafen.fanstown.module.video.widgets.window

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.BaseCheckAdapter
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.window.BaseBottomEnterBottomExitWindow
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.data.collect.MainFolder
import javax.inject.Inject

class SelectFolderWindow @Inject constructor(
    private val context: Context
) : BaseBottomEnterBottomExitWindow(context) {

    /**
     * This is assigned in setUpView, and setData reads it, so calling setData before the view is
     * created throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BaseCheckAdapter<MainFolder>
    var onCreateFolder: (() -> Unit)? = null
    /**
     * Receives the adapter's checked ids joined by commas; empty when none is checked.
     */
    var onSelectFolder: ((String) -> Unit)? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setUpView(contentView)
    }

    private fun setUpView(contentView: View) {
        val folderItem = FolderItem()
        mAdapter = BaseCheckAdapter<MainFolder>(contentView.findViewById<RecyclerView>(R.id.list)).apply {
            setBinder(folderItem)
        }

        contentView.findViewById<TextView>(R.id.create).onDebouncedClick {
            // The window is dismissed before the callback, so whatever onCreateFolder opens
            // appears after this window starts closing; the confirm path below runs its callback
            // first.
            dismiss()
            onCreateFolder?.invoke()
        }
        contentView.findViewById<TextView>(R.id.confirm_button).onDebouncedClick {
            onSelectFolder?.invoke(mAdapter.checkIds)
            dismiss()
        }
    }

    fun setData(groupList: List<MainFolder>) {
        // The adapter gets a new mutable copy rather than the caller's list, and the window is
        // then shown, so each call both replaces the rows and opens the picker.
        mAdapter.dataSource = groupList.toMutableList()
        showPopupWindow()
    }

    init {
        setContentView(R.layout.video_window_collect)
    }

    inner class FolderItem : BaseBinder<MainFolder>(R.layout.video_item_window_check) {

        override fun setCheck(viewHolder: KtViewHolder, isCheck: Boolean) {
            super.setCheck(viewHolder, isCheck)
            viewHolder.containerView.findViewById<RadioButton>(R.id.groupName).isChecked = isCheck
        }

        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: MainFolder) {
            viewHolder.containerView.findViewById<RadioButton>(R.id.groupName).text = itemData.name
            // The radio button cannot take taps itself, so its checked state comes from setCheck
            // above rather than from its own toggling.
            viewHolder.containerView.findViewById<RadioButton>(R.id.groupName).isClickable = false
        }
    }
}
