/*
 * Bottom popup with a single-choice list of interest groups plus create and confirm buttons,
 * reporting through onChangeGroup either "create" or the adapter's checked ids. setGroupList keeps
 * only InterestGroup items, loads them and shows the window.
 */
package com.garlafen.module.home.main.presentation.me.list

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.BaseCheckAdapter
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.BaseBottomEnterBottomExitWindow
import com.garlafen.module.home.R
import com.garlafen.module.home.main.data.InterestGroup
import javax.inject.Inject

class BottomListWindow @Inject constructor(
    private val context: Context
) :
    BaseBottomEnterBottomExitWindow(context) {
    /**
     * Assigned in onViewCreated; both button handlers and setGroupList use it.
     */
    private lateinit var mAdapter: BaseCheckAdapter<InterestGroup>

    init {
        setContentView(R.layout.main_window_group)
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.findViewById<TextView>(R.id.create).onDebouncedClick {
            // Creating is refused with a tip while isNullCheck() is true; otherwise the window
            // closes, then reports "create".
            if (mAdapter.isNullCheck()) {
                TipsManager.showMessage(R.string.main_group_min)
            } else {
                dismiss()
                onChangeGroup?.invoke("create")
            }
        }
        // Confirm closes the window and passes the checked ids, whatever they are, to the
        // callback.
        contentView.findViewById<TextView>(R.id.confirm_button).onDebouncedClick {
            dismiss()
            onChangeGroup?.invoke(mAdapter.checkIds)
        }
        val groupItem = GroupItem()
        mAdapter = BaseCheckAdapter<InterestGroup>(contentView.findViewById<RecyclerView>(R.id.list))
        mAdapter.setBinder(groupItem)
    }

    var onChangeGroup: ((String) -> Unit)? = null

    fun setGroupList(groupList: List<*>) {
        mAdapter.setDataSource(groupList.filterIsInstance<InterestGroup>().toMutableList())
        showPopupWindow()
    }

    inner class GroupItem : BaseBinder<InterestGroup>(R.layout.main_item_window_check) {

        override fun setCheck(viewHolder: KtViewHolder, isCheck: Boolean) {
            super.setCheck(viewHolder, isCheck)
            viewHolder.containerView.findViewById<RadioButton>(R.id.groupName).isChecked = isCheck
        }

        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: InterestGroup) {
            viewHolder.containerView.findViewById<RadioButton>(R.id.groupName).text = itemData.name
            // Not clickable, so the radio button never toggles itself; its checked state changes
            // only through setCheck.
            viewHolder.containerView.findViewById<RadioButton>(R.id.groupName).isClickable = false
        }

    }

}
