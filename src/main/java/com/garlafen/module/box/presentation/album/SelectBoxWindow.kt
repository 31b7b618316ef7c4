/*
 * Shows a popup that slides up from the bottom with a checkable list of manager boxes, built when
 * the content view is created. setData filters the given devices, sets the select-all box, loads
 * the adapter, fills boxList from each item's exist flag, sets the bottom text and then shows the
 * popup. Row clicks, the select-all box and the adapter's onChanged callback each rewrite boxList,
 * while both header buttons only dismiss. currentId lets the row binder mark the current device,
 * and manageChecked keeps the select-all state between clicks. setData relies on onViewCreated
 * having run first, since manageAdapter is assigned there.
 */
package com.garlafen.module.box.presentation.album

import android.content.Context
import android.view.View
import android.view.animation.Animation

import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.BaseCheckAdapter
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.ext.isZh
import com.garlafen.module.box.R
import com.garlafen.module.box.data.BoxDevice
import com.qmuiteam.qmui.kotlin.onClick

import javax.inject.Inject

import kotlinx.android.synthetic.main.box_item_window_check.view.*
import kotlinx.android.synthetic.main.box_window_select_box.view.*

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * Bottom popup listing only manager boxes (isManager == 1). boxList holds the rows shown ticked.
 */
class SelectBoxWindow @Inject constructor(private val context: Context) : BasePopupWindow(context) {
    /**
     * The chamberAlbumId of the current box, set by setData and compared in onBindViewHolder.
     */
    private var currentId = ""
    val boxList: MutableList<BoxDevice> = arrayListOf()
    private lateinit var manageAdapter: BaseCheckAdapter<BoxDevice>
    /**
     * The last state of the select-all box; a click flips this value rather than reading the box.
     */
    private var manageChecked = false

    init {
        setContentView(R.layout.box_window_select_box)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setUpView(contentView)
    }

    private fun setUpView(contentView: View) {
        contentView.apply {
            manageAdapter = BaseCheckAdapter<BoxDevice>(rvManage).apply {
                setBinder(BoxItemBinder())
                // The rows shown ticked are the boxes in boxList.
                onChanged = { boxList.clear(); boxList.addAll(it) }
            }
            btnLeft.setImageResource(R.drawable.box_ic_btn_collapse)
            if (isZh(AppContext.get().currLocale)) {
                btnRight.setImageResource(R.drawable.box_ic_btn_confirm)
            } else {
                btnRight.setImageResource(R.drawable.box_ic_btn_confirm_en)
            }
            btnLeft.onDebouncedClick {
                dismiss()
            }
            btnRight.onDebouncedClick {
                dismiss()
            }
            // Toggles every managed box at once
            rbAllManaged.onClick {
                // For example, with manageChecked false, a click ticks the box, sets exist true on
                // every row and fills boxList with all rows; the next click sets every exist false
                // and empties boxList.
                rbAllManaged.isChecked = !manageChecked
                val data = (manageAdapter.list.toMutableList())
                data.forEach {
                    it.exist = rbAllManaged.isChecked
                }
                manageAdapter.setDataSource(data)
                boxList.clear()
                boxList.addAll(data.filter { it.exist })
                manageChecked = rbAllManaged.isChecked
            }
        }
    }

    fun setData(list: List<BoxDevice>, workNum: Int, currentBoxId: String) {
        boxList.clear()
        val managerBox = list.filter { it.isManager == 1 }.toMutableList()
        val connectBox = list.filter { it.isManager == 0 }.toMutableList()

        when {
            // Only a single manager box that is also the current one is preselected; a single
            // other box leaves manageChecked and the select-all box as they were.
            managerBox.size == 1 -> {
                if (managerBox.first().chamberAlbumId == currentBoxId) {
                    manageChecked = true
                    contentView.rbAllManaged.isChecked = true
                    managerBox.forEach {
                        it.exist = true
                    }
                }
            }
            else -> {
                // True when no manager box has exist false, so an empty list also shows the
                // select-all box ticked.
                val bool =
                    managerBox.filter { !it.exist }.isEmpty()
                manageChecked = bool
                contentView.rbAllManaged.isChecked = bool
            }
        }
        manageAdapter.setDataSource(managerBox)
        // The preselection comes from the exist flags the caller passed in, plus the single-box
        // case above.
        boxList.addAll(managerBox.filter { it.exist })
        // workNum is formatted into the box_select_work string.
        contentView.textBottom.text = Resources.getString(R.string.box_select_work, workNum)
        currentId = currentBoxId
        showPopupWindow()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toShow()
    }

    inner class BoxItemBinder : BaseBinder<BoxDevice>(R.layout.box_item_window_check) {

        /**
         * Copies the adapter's check state onto the row's checkbox.
         */
        override fun setCheck(viewHolder: KtViewHolder, isCheck: Boolean) {
            super.setCheck(viewHolder, isCheck)
            viewHolder.containerView.groupName.isChecked = isCheck
        }

        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: BoxDevice) {
            viewHolder.apply {
                // Read once per bind, so each click toggles from the state this row's handler last
                // saw.
                var selected = containerView.groupName.isChecked
                // The checkbox ignores taps, so the whole row handles them.
                containerView.groupName.isClickable = false
                if (itemData.chamberAlbumId == currentId) {
                    containerView.groupName.text =
                        Resources.getString(R.string.box_current_device, itemData.deviceName)
                } else {
                    containerView.groupName.text = itemData.deviceName
                }
                // Clicking the row toggles the item and keeps boxList in sync
                itemView.onDebouncedClick {
                    containerView.groupName.isChecked = !selected
                    selected = containerView.groupName.isChecked
                    // A row click changes only the checkbox and boxList; the item's exist flag
                    // stays as it was.
                    if (selected) {
                        boxList.add(itemData)
                    } else {
                        boxList.remove(itemData)
                    }
                }
            }
        }
    }
}
