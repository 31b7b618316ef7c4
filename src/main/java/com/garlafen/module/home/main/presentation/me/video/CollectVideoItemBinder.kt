/*
 * Binds a collected work to a card in the article item layout. It rounds the cover and avatar,
 * fills in the title, author and like count, loads both images, and covers the card with a mask
 * and a status label whenever the work's state is not "success". Taps and long presses go to the
 * two callbacks, which the owning screen sets before items are bound; while a callback is null
 * that gesture does nothing.
 */
package com.garlafen.module.home.main.presentation.me.video

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.android.base.adapter.recycler.ItemViewBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.models.CollectWorks
import com.app.base.utils.setRoundCornerSize
import com.app.base.utils.setTopRoundCornerSize
import com.app.base.widget.MaskImageView
import com.garlafen.module.home.R
import com.google.android.material.imageview.ShapeableImageView

import javax.inject.Inject

class CollectVideoItemBinder
@Inject
constructor() : ItemViewBinder<CollectWorks, KtViewHolder>() {

  // Called with the tapped item, but only for works in the "success" state; while null, taps do
  // nothing.
  var callback: ((CollectWorks) -> Unit)? = null
  var longClickCallback: ((CollectWorks) -> Unit)? = null

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder =
      KtViewHolder(inflater.inflate(R.layout.main_item_article, parent, false))

  // The body runs inside holder.run, so it reads containerView and itemView directly, and it must
  // end with an explicit Unit to match the expression-bodied override.
  override fun onBindViewHolder(holder: KtViewHolder, item: CollectWorks) = holder.run {
    containerView.findViewById<MaskImageView>(R.id.sivCover)
        .setTopRoundCornerSize(Sizes.dip(10f))
    containerView.findViewById<ShapeableImageView>(R.id.sivAvatar)
        .setRoundCornerSize(Sizes.dip(10f))

    containerView.findViewById<AppCompatTextView>(R.id.tvArticleTitle).text = item.title
    // Falls back to nickName when nickname is null; if both are null the view is given null text.
    containerView.findViewById<TextView>(R.id.tvArticleAuthor).text =
        item.nickname ?: item.nickName
    containerView.findViewById<AppCompatTextView>(R.id.tvLikeCount).text =
        item.enamouredNum.toString()
    containerView.findViewById<ImageView>(R.id.ivLikeThis).setImageResource(
        if (item.isEnamoured) R.drawable.icon_like_full else R.drawable.icon_like_empty
    )

    val imageLoader = ImageLoaderFactory.getImageLoader()
    imageLoader
        .display(containerView.findViewById(R.id.sivCover), item.smallPicture)
    imageLoader
        .display(containerView.findViewById(R.id.sivAvatar), item.photo)

    // Every state except "success" darkens the cover, including states with no label below.
    containerView.findViewById<MaskImageView>(R.id.sivCover)
        .showMask(item.state != "success")
    // Any state not listed, including "success", sets an empty label, so a recycled view never
    // keeps a stale status.
    containerView.findViewById<TextView>(R.id.status).text = when (item.state) {
      "pending" -> Resources.getString(R.string.main_video_making)
      "fail" -> Resources.getString(R.string.main_video_failure)
      "delete" -> Resources.getString(R.string.main_video_deleted)
      "wait" -> Resources.getString(R.string.main_video_service_update)
      "expired" -> Resources.getString(R.string.main_video_expired)
      "unpublish" -> Resources.getString(R.string.main_video_not_publish)
      else -> ""
    }

    // Only finished works can be opened
    itemView.onDebouncedClick {
      if (item.state != "success") return@onDebouncedClick
      callback?.invoke(item)
    }

    itemView.setOnLongClickListener {
      longClickCallback?.invoke(item)
      // Returning true consumes the long press even when no callback is set, so it is never
      // followed by a click.
      true
    }
    Unit
  }
}
