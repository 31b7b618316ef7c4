/*
 * Binds a BoxMinusMoreEntrance to a row that shows its title and icon, and passes debounced row
 * clicks to an optional callback along with the entry bound in that call.
 */
package com.garlafen.module.box.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.adapter.recycler.ItemViewBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.onDebouncedClick
import com.garlafen.module.box.R
import com.garlafen.module.box.data.BoxMinusMoreEntrance
import javax.inject.Inject

class MinusMoreItemBinder @Inject constructor() :ItemViewBinder<BoxMinusMoreEntrance, KtViewHolder>(){
    /**
     * The callback is checked when the click happens, so a null value just ignores the tap.
     */
    var onItemClick: ((BoxMinusMoreEntrance) -> Unit)? = null
    override fun onBindViewHolder(holder: KtViewHolder, item: BoxMinusMoreEntrance) {
        holder.containerView.findViewById<AppCompatTextView>(R.id.tvMoreTitle).text = item.title
        // icon is used directly as a drawable resource id, not as a URL or path, so it must name a
        // resource in the app.
        holder.containerView.findViewById<AppCompatImageView>(R.id.icon).setImageResource(item.icon)
        holder.itemView.onDebouncedClick {
            onItemClick?.invoke(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        return KtViewHolder(inflater.inflate(R.layout.box_item_more_entrance,parent,false))
    }

}
