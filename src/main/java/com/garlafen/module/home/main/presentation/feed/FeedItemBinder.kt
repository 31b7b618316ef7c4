/*
 * Renders one channel entry of a feed list: a CommonType's name and remote icon go into an
 * inflated main_item_channel row, and a debounced tap on the row reports that item through
 * onItemClick.
 */
package com.garlafen.module.home.main.presentation.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.base.adapter.recycler.ItemViewBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.models.CommonType
import com.garlafen.module.home.R
import javax.inject.Inject

class FeedItemBinder @Inject constructor() : ItemViewBinder<CommonType, KtViewHolder>() {

    /**
     * Set by the owner; while it is null, taps on rows do nothing.
     */
    var onItemClick: ((CommonType) -> Unit)? = null


    override fun onBindViewHolder(holder: KtViewHolder, item: CommonType) {
        holder.containerView.findViewById<TextView>(R.id.name_channel).text = item.name
        val icon = holder.containerView.findViewById<ImageView>(R.id.icon_channel)
        ImageLoaderFactory.getImageLoader().display(icon, item.iconUrl)

        // The lambda reads onItemClick at tap time, so a callback assigned after binding still
        // receives the item.
        holder.itemView.onDebouncedClick { onItemClick?.invoke(item) }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder =
        KtViewHolder(inflater.inflate(R.layout.main_item_channel, parent, false))

}
