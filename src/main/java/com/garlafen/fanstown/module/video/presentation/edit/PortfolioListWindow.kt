/*
 * Popup listing portfolios as single-choice radio rows. The adapter is created in onViewCreated,
 * so setData, which fills the adapter and shows the popup, has to run after the content view is
 * created. Confirm reports the checked portfolio's id and name through onSelectFolder and then
 * closes the popup. The create button closes the popup first and then calls onCreateFolder.
 */
package com.garlafen.fanstown.module.video.presentation.edit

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
import com.garlafen.fanstown.module.video.R
import javax.inject.Inject
import razerdp.basepopup.BasePopupWindow

class PortfolioListWindow @Inject constructor(
    private val context: Context,
) : BasePopupWindow(context) {
    var onCreateFolder: (() -> Unit)? = null
    var onSelectFolder: ((String, String) -> Unit)? = null
    /**
     * lateinit: any use before setUpView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: SingleCheckAdapter<Portfolio>

    init {
        setContentView(R.layout.video_window_list_portfolio)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setUpView(contentView)
    }

    private fun setUpView(contentView: View) {
        val item = PortfolioItem()
        mAdapter = SingleCheckAdapter<Portfolio>(contentView.findViewById<RecyclerView>(R.id.rvList)).apply {
            setBinder(item)
        }
        contentView.findViewById<TextView>(R.id.btnConfirm).onDebouncedClick {
            // With nothing checked no callback fires, but the popup still dismisses.
            mAdapter.getCheckBean()?.let {
                onSelectFolder?.invoke(it.id, it.name)
            }
            this.dismiss()
        }
        contentView.findViewById<TextView>(R.id.create).onDebouncedClick {
            this.dismiss()
            onCreateFolder?.invoke()
        }

    }

    fun setData(groupList: List<Portfolio>) {
        // The adapter gets a new mutable list, separate from the groupList object passed in.
        mAdapter.setDataSource(groupList.toMutableList())
        showPopupWindow()
    }

    /**
     * Binder for one row: it shows the portfolio name on the radio button and mirrors the
     * adapter's check state onto it.
     */
    inner class PortfolioItem : BaseBinder<Portfolio>(R.layout.video_item_window_check) {
        override fun setCheck(viewHolder: KtViewHolder, isCheck: Boolean) {
            super.setCheck(viewHolder, isCheck)
            viewHolder.containerView.findViewById<RadioButton>(R.id.groupName).isChecked = isCheck
        }

        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: Portfolio) {
            viewHolder.containerView.findViewById<RadioButton>(R.id.groupName).text = itemData.name
            // The radio button ignores taps on itself, so its check mark changes only through
            // setCheck.
            viewHolder.containerView.findViewById<RadioButton>(R.id.groupName).isClickable = false
        }
    }
}
