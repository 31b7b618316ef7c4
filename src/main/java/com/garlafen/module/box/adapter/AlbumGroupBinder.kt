/*
 * Binds album group rows showing a name and the bracketed id, and lets the user tick groups on and
 * off. The ticks live only in checkedIds, keyed by group id, so they survive view recycling but go
 * away with the binder. Two groups sharing an id also share a tick.
 */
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

    /**
     * Typed Any? so a null id is stored and matched like any other key.
     */
    private val checkedIds = mutableSetOf<Any?>()

    override fun onBindViewHolder(holder: KtViewHolder, item: GroupAlbum) {
        holder.groupName.text = item.name
        holder.groupSize.text = "(${item.id})"

        // Debounced so a fast double tap does not undo itself. The checked state is kept in the
        // binder by group id, never on the item.
        holder.groupChecked.isChecked = item.id in checkedIds
        holder.itemView.onDebouncedClick {
            // Flips the view first, then mirrors its new state into the set.
            holder.groupChecked.isChecked = !holder.groupChecked.isChecked
            if (holder.groupChecked.isChecked) checkedIds.add(item.id) else checkedIds.remove(item.id)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        val view = inflater.inflate(R.layout.box_item_album_group, parent, false)
        return KtViewHolder(view)
    }
}
