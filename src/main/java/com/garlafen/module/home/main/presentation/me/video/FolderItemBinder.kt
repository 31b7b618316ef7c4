/*
 * Binds a collection folder card: the folder name, a "· count" label, and a four-column strip of
 * at most four cover thumbnails. Taps on the card's click mask are passed to onMore. A new
 * FolderVideoAdapter is created on every bind and placed on the card's inner RecyclerView, so the
 * field refers only to the adapter of the card bound last.
 */
package com.garlafen.module.home.main.presentation.me.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.base.adapter.recycler.ItemOffsetDecoration
import com.android.base.adapter.recycler.ItemViewBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.garlafen.module.home.R
import com.garlafen.module.home.main.data.CollectFolder

import javax.inject.Inject

class FolderItemBinder
@Inject
constructor() : ItemViewBinder<CollectFolder, KtViewHolder>() {

  private lateinit var folderVideoAdapter: FolderVideoAdapter
  var onMore: ((CollectFolder) -> Unit)? = null

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
      KtViewHolder(inflater.inflate(R.layout.main_item_folder, parent, false))

  override fun onBindViewHolder(holder: KtViewHolder, item: CollectFolder) {
    holder.containerView.findViewById<TextView>(R.id.title_folder).text = item.name
    holder.containerView.findViewById<TextView>(R.id.videoNumber).text =
        "· ${item.collectNum}"
    folderVideoAdapter = FolderVideoAdapter(AppContext.get())
    // Preview shows at most the first four covers
    folderVideoAdapter.setDataSource(
        item.collectList?.map { it.smallPicture }.orEmpty().toMutableList().run {
          // Example: six works give their first four covers, and a null collectList gives an empty
          // strip.
          if (size > 4) subList(0, 4) else this
        }
    )
    val recyclerView = holder.containerView.findViewById<RecyclerView>(R.id.rvVideos)
    recyclerView.apply {
      layoutManager = GridLayoutManager(context, 4)
      // A recycled holder keeps its RecyclerView, so the spacing decoration is added only once
      // instead of stacking on each bind.
      if (itemDecorationCount == 0) addItemDecoration(ItemOffsetDecoration(Sizes.dip(14)))
      adapter = folderVideoAdapter
    }

    holder.containerView.findViewById<View>(R.id.clickMask).onDebouncedClick {
      onMore?.invoke(item)
    }
  }
}
