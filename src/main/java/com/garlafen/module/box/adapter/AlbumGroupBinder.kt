package com.garlafen.module.box.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.base.adapter.recycler.ItemViewBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.onDebouncedClick
import com.garlafen.module.box.R
import com.garlafen.module.box.data.GroupAlbum
import kotlinx.android.synthetic.main.box_item_album_group.*
import javax.inject.Inject

class AlbumGroupBinder @Inject constructor(private val context: Context) : ItemViewBinder<GroupAlbum, KtViewHolder>() {

    override fun onBindViewHolder(holder: KtViewHolder, item: GroupAlbum) {
        holder.groupName.text = item.name
        // Prints the id in parentheses, e.g. id 12 shows "(12)".
        holder.groupSize.text = "(${item.id})"

        // Debounced so a fast double tap does not undo itself. The checked state is kept only on
        // the view, never on the item.
        holder.itemView.onDebouncedClick {
            holder.groupChecked.isChecked = !holder.groupChecked.isChecked
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        val view = inflater.inflate(R.layout.box_item_album_group, parent, false)
        return KtViewHolder(view)
    }
}
