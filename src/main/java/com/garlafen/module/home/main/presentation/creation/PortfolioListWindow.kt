/*
 * Popup listing portfolios with single selection, from which the user confirms one or goes on to
 * create a new one. setData replaces the adapter's data with a copy of the given list and shows
 * the popup. Confirm passes the checked portfolio's id and name to onSelectFolder when one is
 * checked, and dismisses in either case. Create dismisses first and then calls onCreateFolder, so
 * the next popup opens after this one closes.
 */
package com.garlafen.module.home.main.presentation.creation

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.SingleCheckAdapter
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.models.Portfolio
import com.garlafen.module.home.R

import javax.inject.Inject

import razerdp.basepopup.BasePopupWindow

class PortfolioListWindow @Inject constructor(private val context:Context):BasePopupWindow(context) {
    /**
     * Created in setUpView, from the rvList RecyclerView.
     */
    private lateinit var mAdapter:SingleCheckAdapter<Portfolio>
    init {
        setContentView(R.layout.main_window_list_portfolio)
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setUpView(contentView)
    }

    private fun setUpView(contentView: View){
        mAdapter = contentView.findViewById<RecyclerView>(R.id.rvList).run {
            SingleCheckAdapter<Portfolio>(this).apply {
                setBinder(PortfolioItem())
            }
        }
        contentView.findViewById<TextView>(R.id.btnConfirm).onDebouncedClick {
            // getCheckBean is null when no row is checked, and then no selection is reported.
            val data = mAdapter.getCheckBean()
            if(data != null) {
                onSelectFolder?.invoke(data.id,data.name)
            }
            dismiss()
        }

        contentView.findViewById<TextView>(R.id.create).onDebouncedClick {
            dismiss()
            onCreateFolder?.invoke()
        }
    }

    var onCreateFolder:(()->Unit)?=null
    var onSelectFolder:((String,String)->Unit)?=null

    /**
     * Binds each portfolio's name to a radio button that is not clickable itself, so its checked
     * state is set only through setCheck.
     */
    inner class PortfolioItem : BaseBinder<Portfolio>(R.layout.main_item_window_check) {
        override fun setCheck(viewHolder: KtViewHolder, isCheck: Boolean) {
            super.setCheck(viewHolder, isCheck)
            viewHolder.containerView.findViewById<RadioButton>(R.id.groupName).isChecked = isCheck
        }
        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: Portfolio) {
            viewHolder.containerView.findViewById<RadioButton>(R.id.groupName).text = itemData.name
            viewHolder.containerView.findViewById<RadioButton>(R.id.groupName).isClickable = false
        }
    }


    fun setData(groupList: List<Portfolio>){
        // toMutableList copies the list, so later changes to the caller's list do not reach the
        // adapter.
        mAdapter.setDataSource(groupList.toMutableList())
        showPopupWindow()
    }
}
