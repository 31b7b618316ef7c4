/*
 * Adapter for a folder card's cover strip, where each item is an image URL string loaded into a
 * rounded thumbnail.
 */
package com.garlafen.module.home.main.presentation.me.video

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.app.base.utils.setRoundCornerSize
import com.garlafen.module.home.R
import com.google.android.material.imageview.ShapeableImageView

class FolderVideoAdapter(
    private val mContext: Context
) : RecyclerAdapter<String, KtViewHolder>(mContext) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
      KtViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.main_item_folder_video, parent, false))

  override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
    viewHolder.itemView.findViewById<ShapeableImageView>(R.id.sivFolderVideo)
        .setRoundCornerSize(Sizes.dip(10f))
    // A null item at this position skips the image load, so the recycled view keeps its previous
    // image; the rounded corners are still applied on every bind.
    getItem(position)?.run {
      ImageLoaderFactory.getImageLoader().display(
          viewHolder.itemView.findViewById(R.id.sivFolderVideo), this
      )
    }
  }
}
