/*
 * Binds one works card: a cover and an avatar with rounded corners, a title, the author's
 * nickname, and a like count with its icon. A tap on the like icon flips the shown state at once,
 * reports the item to onLike, and then updates the item's own count and flag, so later binds of
 * the same object show the new state. A tap on the rest of the card reports the item to callback.
 * It is a BaseBinder for the article item layout and is created by injection.
 */
package com.garlafen.module.home.main.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.models.BaseWorks
import com.app.base.utils.setRoundCornerSize
import com.app.base.utils.setTopRoundCornerSize
import com.app.base.widget.MaskImageView
import com.garlafen.module.home.R
import com.google.android.material.imageview.ShapeableImageView
import javax.inject.Inject

class WorksItemBinder @Inject constructor(
) : BaseBinder<BaseWorks>(R.layout.main_item_article) {

    var callback: ((BaseWorks) -> Unit)? = null
    var onLike: ((BaseWorks) -> Unit)? = null

    override fun onBindViewHolder(viewHolder: KtViewHolder, item: BaseWorks) {
        viewHolder.containerView.findViewById<MaskImageView>(R.id.sivCover).setTopRoundCornerSize(Sizes.dip(10f))
        viewHolder.containerView.findViewById<ShapeableImageView>(R.id.sivAvatar).setRoundCornerSize(Sizes.dip(10f))
        // Only a designedType equal to "normal" shows intro as the title; every other value shows
        // title.
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvArticleTitle).text =
            if (item.designedType == "normal") item.intro else item.title
        viewHolder.containerView.findViewById<TextView>(R.id.tvArticleAuthor).text =
            item.getNick()
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvLikeCount).text =
            item.enamouredNum.toString()
        // The icon is chosen from the stored flag, so a rebind matches whatever the click handler
        // last wrote to the item.
        viewHolder.containerView.findViewById<ImageView>(R.id.ivLikeThis).setImageResource(
            if (item.isEnamoured) R.drawable.icon_like_full else R.drawable.icon_like_empty
        )
        val imageLoader = ImageLoaderFactory.getImageLoader()
        imageLoader
            .display(viewHolder.containerView.findViewById<MaskImageView>(R.id.sivCover), item.smallPicture)
        imageLoader
            .display(viewHolder.containerView.findViewById<ShapeableImageView>(R.id.sivAvatar), item.photo)
        viewHolder.containerView.findViewById<ImageView>(R.id.ivLikeThis)
            .onDebouncedClick {
                // The icon and count flip from the item's current state, and the item follows after
                // onLike. For example, enamouredNum 5 and not liked shows 6, and liked shows 4.
                viewHolder.containerView.findViewById<ImageView>(R.id.ivLikeThis)
                    .setImageResource(if (item.isEnamoured) R.drawable.icon_like_empty else R.drawable.icon_like_full)
                viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvLikeCount).text =
                    if (item.isEnamoured) (item.enamouredNum - 1).toString() else (item.enamouredNum + 1).toString()
                // onLike runs before the item changes, so it sees the state from before the tap.
                onLike?.invoke(item)
                // The count is updated before the flag because the sign is picked from the old
                // flag. Swapping these two lines would move the count in the wrong direction.
                item.enamouredNum += if (item.isEnamoured) -1 else 1
                item.isEnamoured = !item.isEnamoured
            }
        // Registered on every bind with the item currently bound, so a reused card reports its new
        // item.
        viewHolder.itemView.onDebouncedClick {
            callback?.invoke(item)
        }
    }
}
