/*
 * Binds one collection group row: a header with the group's name and count, a group radio button,
 * an arrow turned to match the expand state, a nested photo list, and a load-more or cancel bar.
 * Header and radio button clicks change the MyCollection item itself and then call
 * onShowStatusChanged, so the owner has to rebind the row before the change shows on screen. A
 * photo picked in the nested list is written into the group through putDataOneData before
 * onSelectPhoto is called. The load-more and cancel clicks only pass the group on to onLoadMore or
 * onCancelMore.
 */
package com.garlafen.module.box.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.BaseCheckAdapter
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setRightDrawable
import com.app.base.anim.ViewAnimator
import com.garlafen.module.box.R
import com.garlafen.module.box.data.AlbumContent
import com.garlafen.module.box.data.MyCollection
import com.qmuiteam.qmui.kotlin.onClick

class CollectionFolderItem(
    val context: Context
) : BaseBinder<MyCollection>(R.layout.box_item_collection_folder) {

    /**
     * Called after a header or radio button click has already changed itemData, so the owner can
     * refresh the list and the new state gets bound.
     */
    var onShowStatusChanged: (() -> Unit)? = null

    var onSelectGroup: (() -> Unit)? = null

    var onSelectPhoto: ((AlbumContent) -> Unit)? = null
    var onLoadMore: ((MyCollection) -> Unit)? = null
    var onCancelMore: ((MyCollection) -> Unit)? = null

    override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: MyCollection) {
        val itemContentBinder = CheckAlbumItemBinder()

        // For example, name "Trip" with num 12 displays as "Trip(12)".
        viewHolder.containerView.findViewById<TextView>(R.id.groupName).text = itemData.name + "(" + itemData.num + ")"
        viewHolder.containerView.findViewById<LinearLayout>(R.id.titleLayout).onDebouncedClick {
            // This flips expansion in the data only, and the arrow, photo list and load-more bar
            // follow on the next bind.
            itemData.showChild = !itemData.showChild
            onShowStatusChanged?.invoke()
        }


        // Read once so the nested adapter and both more-checks below work from the same list.
        val showList = itemData.showList
        viewHolder.containerView.findViewById<RadioButton>(R.id.checkGroup).isChecked = itemData.exist
        viewHolder.containerView.findViewById<RadioButton>(R.id.checkGroup).onClick {
            // The current exist value decides the new one, so exist true leads to
            // setCheckStatus(false).
            itemData.setCheckStatus(!itemData.exist)
            onShowStatusChanged?.invoke()
        }

        val rotate = if (itemData.showChild) {
            90f
        } else {
            0f
        }
        // Each bind animates the arrow over 500 ms to its target angle: 90 degrees when expanded
        // and 0 when collapsed.
        ViewAnimator.animate(viewHolder.containerView.findViewById<ImageView>(R.id.arrow))
            .duration(500)
            .rotation(rotate)
            .start();

        viewHolder.containerView.findViewById<RecyclerView>(R.id.rvPhotos).isVisible = itemData.showChild
        viewHolder.containerView.findViewById<RecyclerView>(R.id.rvPhotos).let {
            // A new adapter is created on every bind and given a copy of showList made by
            // toMutableList, so changes to the adapter's list do not touch showList.
            val adapter = BaseCheckAdapter<AlbumContent>(
                it,
                3,
                0
            ).apply {
                setBinder(CheckAlbumItemBinder())
                this?.setDataSource(showList.toMutableList())
                // The picked photo is recorded in the group first and the owner is told
                // afterwards.
                this?.onSingleChange = { single ->
                    itemData.putDataOneData(single)
                    onSelectPhoto?.invoke(single)
                }
            }
            it.adapter = adapter
        }

        // Chooses the bar's mode: with more to load it shows box_load_more, a down arrow and
        // onLoadMore, and otherwise box_load_more_cancel, an up arrow and onCancelMore.
        val isHasMore = itemData.isHasMore(showList)
        if (isHasMore) {
            viewHolder.containerView.findViewById<TextView>(R.id.loadText)
                .setText(R.string.box_load_more)
            viewHolder.containerView.findViewById<TextView>(R.id.loadText)
                .setRightDrawable(R.drawable.box_svg_arrow_down)
            // The listener is set again on each bind so that it captures the current itemData.
            viewHolder.containerView.findViewById<FrameLayout>(R.id.loadMore).onDebouncedClick {
                onLoadMore?.invoke(itemData)
            }
        } else {
            viewHolder.containerView.findViewById<TextView>(R.id.loadText)
                .setText(R.string.box_load_more_cancel)

            viewHolder.containerView.findViewById<TextView>(R.id.loadText)
                .setRightDrawable(R.drawable.box_arrow_up)

            viewHolder.containerView.findViewById<FrameLayout>(R.id.loadMore).onDebouncedClick {
                onCancelMore?.invoke(itemData)
            }
        }
        // The load-more bar is only shown while the group is expanded
        viewHolder.containerView.findViewById<FrameLayout>(R.id.loadMore).isVisible =
            itemData.isShowMore(showList) && itemData.showChild
    }
}
