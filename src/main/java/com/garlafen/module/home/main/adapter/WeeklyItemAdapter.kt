/*
 * Lists weekly entries by name and shows the entry at the selected index in the accent color, with
 * every other entry in white. A tap reports the tapped position to onItemClick. updateIndex only
 * stores the new selection, so the caller has to rebind the affected rows before the colors
 * change.
 */
package com.garlafen.module.home.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.getColorCompat
import com.android.base.utils.android.views.onDebouncedClick
import com.garlafen.module.home.R
import com.garlafen.module.home.main.data.WeeklyItem
import javax.inject.Inject

class WeeklyItemAdapter @Inject constructor(
    context: Context
) : RecyclerAdapter<WeeklyItem, KtViewHolder>(context) {

    private val inflater = LayoutInflater.from(context)
    private var index: Int = 0

    fun updateIndex(index: Int) {
        this.index = index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        return inflater.inflate(R.layout.main_item_weekly, parent, false)
            .run(::KtViewHolder)
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        viewHolder.containerView.findViewById<TextView>(R.id.tvWeekly).text =
            getItem(position)!!.name
        viewHolder.containerView.onDebouncedClick {
            // The position is fixed at bind time, so it stays correct only while rows are rebound
            // after the list changes.
            onItemClick?.invoke(position)
        }
        // Both branches set a color, so a recycled row never keeps the highlight from the position
        // it showed before.
        if (position == index) {
            viewHolder.containerView.findViewById<TextView>(R.id.tvWeekly).setTextColor(
                viewHolder.getColorCompat(R.color.colorAccent)
            )
        } else {
            viewHolder.containerView.findViewById<TextView>(R.id.tvWeekly).setTextColor(
                viewHolder.getColorCompat(R.color.white)
            )
        }
    }

    var onItemClick: ((Int) -> Unit)? = null
}
