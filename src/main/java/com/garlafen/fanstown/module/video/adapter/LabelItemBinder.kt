/*
 * Turns each label string into an item in a flow list. onCreateViewHolder inflates the item
 * layout. onBindViewHolder writes the string into its rounded text view and attaches a debounced
 * click. That click passes the same string to onItemClick, which the owner assigns after
 * injection.
 */
package com.garlafen.fanstown.module.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.base.adapter.recycler.ItemViewBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.onDebouncedClick
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.fanstown.module.video.R
import javax.inject.Inject

/**
 * Describe: 标签item
 */
class LabelItemBinder @Inject constructor() : ItemViewBinder<String, KtViewHolder>() {

    /**
     * Stays null until a caller assigns it, and clicks do nothing until then.
     */
    var onItemClick: ((String) -> Unit)? = null

    override fun onBindViewHolder(holder: KtViewHolder, item: String) {
        holder.containerView.findViewById<RoundTextView>(R.id.textContent).text = item
        holder.containerView.findViewById<RoundTextView>(R.id.textContent).onDebouncedClick {
            onItemClick?.invoke(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        val rootView = inflater.inflate(R.layout.video_item_flow, parent, false)
        return KtViewHolder(rootView)
    }
}
