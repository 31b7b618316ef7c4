/*
 * Binds an AlbumImagesWrapper to a row with one big cover view and two small cover views. The
 * views are filled in the order of the wrapper's images. A click on a filled view reports the
 * single AlbumImage it shows. When there are fewer images than views, the spare views are emptied,
 * so a recycled row keeps no earlier picture or handler.
 */
package com.garlafen.module.box.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.base.adapter.recycler.ItemViewBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.utils.setRoundCornerSize
import com.garlafen.module.box.R
import com.garlafen.module.box.data.AlbumImage
import com.garlafen.module.box.data.AlbumImagesWrapper
import com.google.android.material.imageview.ShapeableImageView
import javax.inject.Inject

class MinusPersonalAlbumItemBinder @Inject constructor() :
    ItemViewBinder<AlbumImagesWrapper, KtViewHolder>() {
    /**
     * Receives the one image that was tapped, not the whole wrapper.
     */
    var onItemClick: ((AlbumImage) -> Unit)? = null
    override fun onBindViewHolder(holder: KtViewHolder, item: AlbumImagesWrapper) {
        // The order of this list decides where each image goes: image 0 always lands in the big
        // cover.
        val ivList = listOf<ShapeableImageView>(
            holder.containerView.findViewById(R.id.ivAlbumCoverBig),
            holder.containerView.findViewById(R.id.ivAlbumCoverSmall1),
            holder.containerView.findViewById(R.id.ivAlbumCoverSmall2)
        )
        // At most three images are shown: with five, only indices 0 to 2 are used, 0 being the big
        // cover. With fewer, the extra views are cleared of image and click listener in this bind.
        item.images.take(ivList.size).forEachIndexed { index, albumImage ->
            ImageLoaderFactory.getImageLoader().display(
                ivList[index],
                albumImage.thumb
            )
            ivList[index].setRoundCornerSize(Sizes.dp2px(10F))
            // Each closure captures its own albumImage, so each view reports a different image.
            ivList[index].onDebouncedClick {
                onItemClick?.invoke(albumImage)
            }
        }
        // With one image, drop(1) leaves both small views to clear. With three or more images, the
        // list is empty and nothing is cleared.
        ivList.drop(item.images.count()).forEach { iv ->
            iv.setImageDrawable(null)
            iv.setOnClickListener(null)
        }


    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        return KtViewHolder(
            inflater.inflate(
                R.layout.box_item_category_album_personal,
                parent,
                false
            )
        )
    }

}
