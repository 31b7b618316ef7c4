/*
 * Turns each PortfolioWorks item into a folder card showing its title, its count and a small grid
 * of cover thumbnails taken from the works it contains. Each bind builds a new FolderVideoAdapter
 * for the card's inner RecyclerView, and a debounced tap on the card's click mask reports the item
 * through onMore.
 */
package com.garlafen.module.home.main.presentation.me.video

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.ItemOffsetDecoration
import com.android.base.adapter.recycler.ItemViewBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.models.PortfolioWorks
import com.garlafen.module.home.R
import javax.inject.Inject

class PortfolioFolderBinder @Inject constructor(
    private val context: Context
) : ItemViewBinder<PortfolioWorks, KtViewHolder>() {

    var onMore: ((PortfolioWorks) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder =
        KtViewHolder(
            inflater.inflate(R.layout.main_item_folder, parent, false)
        )

    /**
     * Replaced by a new adapter on every bind, so it only ever refers to the most recently bound
     * card.
     */
    private lateinit var folderVideoAdapter: FolderVideoAdapter

    override fun onBindViewHolder(holder: KtViewHolder, item: PortfolioWorks) {
        // An unnamed folder with the "default" id shows the localized default folder name
        val title =
            if (TextUtils.isEmpty(
                    item.name
                )
            ) if (item.id == "default") Resources.getString(R.string.main_default_portfolio) else "" else item.name
        holder.containerView.findViewById<TextView>(R.id.title_folder).text = title
        // The count is shown after a middle dot, so a count of 12 reads "· 12".
        holder.containerView.findViewById<TextView>(R.id.videoNumber).text =
            "· ${item.count}"

        folderVideoAdapter = FolderVideoAdapter(context)
        // A work with no portfolioList yields an empty list, giving an empty grid rather than a
        // crash.
        val subList =
            item.portfolioList?.map { it.smallPicture }?.toMutableList() ?: mutableListOf()
        // Preview shows at most four covers
        folderVideoAdapter.setDataSource(if (subList.size > 4) subList.subList(0, 4) else subList)
        val rv: RecyclerView = holder.containerView.findViewById(R.id.rvVideos)
        rv.layoutManager = GridLayoutManager(rv.context, 4)
        // Recycled holders keep their RecyclerView, so without this check every rebind would stack
        // another 14dp offset decoration.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(ItemOffsetDecoration(Sizes.dip(14)))
        }
        rv.adapter = folderVideoAdapter


        holder.containerView.findViewById<View>(R.id.clickMask).apply {
            onDebouncedClick {
                // Does nothing while onMore is still null.
                onMore?.invoke(item)
            }
        }
    }
}
