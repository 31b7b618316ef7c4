/*
 * Lists report types as radio buttons and keeps at most one checked by remembering the last
 * clicked view holder. Each row click unchecks that holder's button and then toggles the clicked
 * one. It then stores the clicked holder and passes the row's CommonType to onTypeSelect.
 */
package com.garlafen.fanstown.module.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.models.CommonType
import com.garlafen.fanstown.module.video.R

class ReportAdapter(context: Context) : RecyclerAdapter<CommonType, KtViewHolder>(context) {

    var onTypeSelect: ((CommonType) -> Unit)? = null

    /**
     * The last clicked holder, whose button the next click on any row unchecks first.
     */
    private var selectedViewHolder: KtViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        val rootView = LayoutInflater.from(context).inflate(R.layout.video_item_report_type, parent, false)
        return KtViewHolder(rootView)
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        val item = getItem(position)
        item ?: return
        viewHolder.containerView.findViewById<RadioButton>(R.id.rbIllegal).text = item.name
        var nowSelectState = false
        viewHolder.itemView.onDebouncedClick {
            selectedViewHolder?.containerView?.findViewById<RadioButton>(R.id.rbIllegal)?.isChecked = false
            // This reads the state after the uncheck above. When the clicked row is already the
            // selected one, it has just been unchecked, so this reads false and checks it again. A
            // selected row therefore stays selected, and onTypeSelect still fires.
            nowSelectState = !viewHolder.containerView.findViewById<RadioButton>(R.id.rbIllegal).isChecked
            viewHolder.containerView.findViewById<RadioButton>(R.id.rbIllegal).isChecked = nowSelectState
            selectedViewHolder = viewHolder
            onTypeSelect?.invoke(item)
        }
    }
}
