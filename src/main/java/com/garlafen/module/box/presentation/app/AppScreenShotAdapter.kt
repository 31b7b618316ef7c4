/*
 * Binds the horizontal screenshot strip, where each String item is an image source shown in a
 * rounded image view. Each row is inflated from one layout. Binding rounds the corners, loads the
 * image and sets margins by position so the strip has wider outer edges than inner gaps.
 */
package com.garlafen.module.box.presentation.app

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.app.base.utils.setRoundCornerSize
import com.garlafen.module.box.R
import kotlinx.android.synthetic.main.box_item_screenshot.view.*

class AppScreenShotAdapter(context: Context) : RecyclerAdapter<String, KtViewHolder>(context) {
    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = layoutInflater.inflate(R.layout.box_item_screenshot, parent, false)
        return KtViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        // A null item leaves the recycled row as it was.
        getItem(position)?.let {
            with(viewHolder.containerView) {
                sivScreenshot.setRoundCornerSize(Sizes.dp2px(10F))
                ImageLoaderFactory.getImageLoader().display(sivScreenshot, it)

                // The cast requires sivScreenshot's parent in the item layout to be a
                // LinearLayout, otherwise it throws ClassCastException.
                val params = sivScreenshot.layoutParams as LinearLayout.LayoutParams
                // Margins are reset on every bind because holders move between positions. First is
                // 20/6 dp, last 6/20, others 6/6, giving 20 dp outer edges and 12 dp between
                // neighbours. A single item takes the first branch: 20 left, 6 right.
                if (position == 0) {
                    params.leftMargin = Sizes.dp2px(20)
                    params.rightMargin = Sizes.dp2px(6)
                } else if (position == itemCount - 1) {
                    params.leftMargin = Sizes.dp2px(6)
                    params.rightMargin = Sizes.dp2px(20)
                } else {
                    params.leftMargin = Sizes.dp2px(6)
                    params.rightMargin = Sizes.dp2px(6)
                }
            }
        }
    }

}
