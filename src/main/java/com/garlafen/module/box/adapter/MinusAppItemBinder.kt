/*
 * Binds a titled section of apps, where each BoxAppsWrapper row fills its inner list from records
 * and the inner AppBinder draws each app. The isShowStatus flag switches the mode: when it is
 * true, a tap flips the app's subscribe flag and reports it through onNeedDataChange, and
 * non-default apps show a status badge; when it is false, a tap goes to onItemClick and the badge
 * is hidden. Because AppBinder is an inner class, it reads the outer flag and callbacks directly,
 * the badge at bind time and the click branch at tap time.
 */
package com.garlafen.module.box.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.app.base.utils.setRoundCornerSize
import com.garlafen.module.box.R
import com.garlafen.module.box.data.BoxApp
import com.garlafen.module.box.data.BoxAppsWrapper
import com.google.android.material.imageview.ShapeableImageView

import javax.inject.Inject

class MinusAppItemBinder @Inject constructor(
    private val context: Context
) : BaseBinder<BoxAppsWrapper>(R.layout.box_item_category_app) {

    var onItemClick: ((BoxApp) -> Unit)? = null

    var onNeedDataChange: ((BoxApp) -> Unit)? = null

    /**
     * An edit-mode flag shared by every AppBinder, so after changing it the rows must be rebound
     * before their badges match.
     */
    var isShowStatus = false

    override fun onBindViewHolder(holder: KtViewHolder, item: BoxAppsWrapper) {
        val appData = item.records
        holder.containerView.findViewById<RecyclerView>(R.id.rvAppSubscribed).let {
            // A new adapter is built on each bind from the wrapper's records and uses AppBinder
            // for the cells.
            BaseAdapter<BoxApp>(it, 5, 0).apply {
                setBinder(AppBinder())
                this?.setDataSource(appData as MutableList<BoxApp>)
            }
        }

        // The section title comes from the wrapper, next to its app list.
        holder.containerView.findViewById<TextView>(R.id.tvTitle).setText(item.title)
    }

    inner class AppBinder() :
        BaseBinder<BoxApp>(R.layout.box_item_app) {
        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: BoxApp) {

            viewHolder.containerView.findViewById<TextView>(R.id.tvAppName).setText(itemData.appName)
            ImageLoaderFactory.getImageLoader()
                .display(viewHolder.containerView.findViewById<ShapeableImageView>(R.id.ivAppIcon), itemData.appLogo)
            viewHolder.containerView.findViewById<ShapeableImageView>(R.id.ivAppIcon).setRoundCornerSize(Sizes.dp2px(22f))
            viewHolder.itemView.onDebouncedClick {
                if (isShowStatus) {
                    // Flips subscribe in place, and the badge icon only changes once the row is
                    // rebound.
                    itemData.subscribe = !itemData.subscribe
                    onNeedDataChange?.invoke(itemData)
                } else {
                    onItemClick?.invoke(itemData)
                }
            }

            // The badge is visible only in edit mode and only for non-default apps.
            if (isShowStatus) {
                if (itemData.isDefault) {
                    viewHolder.containerView.findViewById<ImageView>(R.id.status).gone()
                } else {
                    viewHolder.containerView.findViewById<ImageView>(R.id.status).visible()
                }
            } else {
                viewHolder.containerView.findViewById<ImageView>(R.id.status).gone()
            }
            // The icon follows subscribe, showing box_app_remove when subscribed and base_svg_add
            // otherwise, and it is set even while the badge is hidden.
            if (itemData.subscribe) {
                viewHolder.containerView.findViewById<ImageView>(R.id.status).setImageResource(R.drawable.box_app_remove)
            } else {
                viewHolder.containerView.findViewById<ImageView>(R.id.status).setImageResource( R.drawable.base_svg_add)
            }


        }
    }
}
