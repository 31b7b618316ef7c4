/*
 * Binds album photos for a picking screen where the checkbox is always shown. Binding sets the box
 * from isPreload, while user toggles write to checked. The setCheck override from BaseBinder
 * drives the overlay and the box together.
 */
package com.garlafen.module.box.adapter

import android.view.View
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.app.base.utils.setRoundCornerSize
import com.garlafen.module.box.R
import com.garlafen.module.box.data.AlbumContent
import kotlinx.android.synthetic.main.box_item_album.*

class CheckAlbumItemBinder : BaseBinder<AlbumContent>(R.layout.box_item_album) {

    override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: AlbumContent) {
        viewHolder.albumChecked.visibility = View.VISIBLE
        viewHolder.albumImage.setRoundCornerSize(Sizes.dp2px(10f))
        // Detaching the previous listener first keeps the programmatic set below from writing into
        // whichever item this recycled view showed last.
        viewHolder.albumChecked.setOnCheckedChangeListener(null)
        viewHolder.albumChecked.isChecked = itemData.isPreload
        viewHolder.albumChecked.setOnCheckedChangeListener { buttonView, isChecked ->
            itemData.checked = isChecked

        }
        ImageLoaderFactory.getImageLoader().display(viewHolder.albumImage, itemData.picUrl)
    }

    override fun setCheck(viewHolder: KtViewHolder, isCheck: Boolean) {
        super.setCheck(viewHolder, isCheck)
        if (isCheck)
            viewHolder.checkMark.setBackgroundResource(R.color.opacity30_black)
        else
            viewHolder.checkMark.setBackgroundResource(R.color.transparent)
        // Runs while the listener attached during binding is still set, so this also writes
        // isCheck into that item's checked.
        viewHolder.albumChecked.isChecked = isCheck
    }
}
