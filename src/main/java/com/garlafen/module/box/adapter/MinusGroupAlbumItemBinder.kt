/*
 * Binds a GroupAlbum to a row that shows its name, loads its icon into a rounded image view and
 * passes row clicks to an optional callback. onCreateViewHolder inflates the layout for each new
 * holder, and onBindViewHolder then looks the views up by id on every bind.
 */
package com.garlafen.module.box.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.adapter.recycler.ItemViewBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.utils.setRoundCornerSize
import com.garlafen.module.box.R
import com.garlafen.module.box.data.GroupAlbum
import com.google.android.material.imageview.ShapeableImageView
import javax.inject.Inject

class MinusGroupAlbumItemBinder @Inject constructor() :
    ItemViewBinder<GroupAlbum, KtViewHolder>() {
    /**
     * While this is null, clicks do nothing. The callback is read when the click happens, so it
     * can be assigned after binding.
     */
    var onItemClick: ((GroupAlbum) -> Unit)? = null
    override fun onBindViewHolder(holder: KtViewHolder, item: GroupAlbum) {
        holder.containerView.findViewById<AppCompatTextView>(R.id.tvGroupAlbumName).text = item.name
        val iv = holder.containerView.findViewById<ShapeableImageView>(R.id.sivGroupAlbum)
        iv.setRoundCornerSize(Sizes.dp2px(20F))
        ImageLoaderFactory.getImageLoader().display(holder.containerView.findViewById<ShapeableImageView>(R.id.sivGroupAlbum), item.icon)
        // The click closure captures the item from this bind, so a recycled row reports the item
        // it currently shows.
        holder.itemView.onDebouncedClick {
            onItemClick?.invoke(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        return KtViewHolder(inflater.inflate(R.layout.box_item_category_group_album, parent, false))
    }


}
