/*
 * A bottom picker for public albums that reuses the folder picker's layout, gives it a new title,
 * hides its create button and is filled through setData. The inner FolderItem binds each row,
 * showing the album's deviceName with the type label made visible. Confirm closes the window and
 * then hands the adapter's checked id array to onSelectFolder.
 */
package com.garlafen.fanstown.module.video.widgets.window

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.BaseCheckAdapter
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.window.BaseBottomEnterBottomExitWindow
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.data.PublicAlbum
import javax.inject.Inject

class SelectPublicAlbumWindow @Inject constructor(
    private val context: Context
) : BaseBottomEnterBottomExitWindow(context) {

    /**
     * This is set in setUpView, so calling setData before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BaseCheckAdapter<PublicAlbum>
    /**
     * Receives the adapter's checked ids; empty when none is checked.
     */
    var onSelectFolder: ((Array<String>) -> Unit)? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setUpView(contentView)
    }

    private fun setUpView(contentView: View) {
        val folderItem = FolderItem()
        contentView.findViewById<TextView>(R.id.tvTitle).text = Resources.getString(R.string.video_set_to_box)
        mAdapter = BaseCheckAdapter<PublicAlbum>(contentView.findViewById<RecyclerView>(R.id.list)).apply {
            setBinder(folderItem)
        }
        // The shared layout's create button has no use here, so it is hidden and gets no click
        // handler.
        contentView.findViewById<TextView>(R.id.create).isVisible = false
        contentView.findViewById<TextView>(R.id.confirm_button).onDebouncedClick {
            // Unlike SelectFolderWindow, this window is dismissed before the callback runs.
            dismiss()
            onSelectFolder?.invoke(mAdapter.checkIdArray)
        }
    }

    fun setData(groupList: List<PublicAlbum>) {
        // The adapter gets a fresh mutable copy of the list, and then the window is shown, so each
        // call both replaces the rows and opens the picker.
        mAdapter.dataSource = groupList.toMutableList()
        showPopupWindow()
    }

    init {
        setContentView(R.layout.video_window_collect)
    }

    inner class FolderItem : BaseBinder<PublicAlbum>(R.layout.video_item_window_check) {

        override fun setCheck(viewHolder: KtViewHolder, isCheck: Boolean) {
            super.setCheck(viewHolder, isCheck)
            viewHolder.containerView.findViewById<RadioButton>(R.id.groupName).isChecked = isCheck
        }

        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: PublicAlbum) {
            viewHolder.containerView.findViewById<RadioButton>(R.id.groupName).text = itemData.deviceName
            // Taps do not toggle the radio button directly; its checked state follows setCheck.
            viewHolder.containerView.findViewById<RadioButton>(R.id.groupName).isClickable = false
            viewHolder.containerView.findViewById<TextView>(R.id.typeInfo).isVisible = true
        }
    }
}
