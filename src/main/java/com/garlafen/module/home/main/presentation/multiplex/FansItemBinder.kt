/*
 * Binds one fans-list row from a FansAttribute item: the avatar, name, subtitle and follow button
 * are filled from the item, and clicks are passed to three optional callbacks. The button has two
 * looks, picked by enableButton(): normalButtonText() in white on a filled main_button_checked
 * background, or activeButtonText() in the hint colour on a transparent background, both with a
 * 1dp stroke. Each click handler reads its callback property when the click happens, so the host
 * can set or swap onButtonClick, onItemClick and onLoadMore after rows are bound. Each handler
 * receives item.data, not the item itself.
 */
package com.garlafen.module.home.main.presentation.multiplex

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.utils.TypefaceTools
import com.app.base.utils.setRoundCornerSize
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.module.home.R
import com.garlafen.module.home.main.data.fans.FansAttribute
import com.google.android.material.imageview.ShapeableImageView

import javax.inject.Inject

class FansItemBinder<T : FansAttribute<T>> @Inject constructor(
    private val context: Context
) : BaseBinder<T>(R.layout.main_item_fans) {

    //关注点击事件
    var onButtonClick: ((T) -> Unit)? = null

    //跳转事件
    var onItemClick: ((T) -> Unit)? = null

    //加载更多
    var onLoadMore: ((T) -> Unit)? = null

    /**
     * Every view is set on each bind, because RecyclerView reuses rows and any field left unset
     * would keep the previous item's value.
     */
    override fun onBindViewHolder(holder: KtViewHolder, item: T) {

        item.run {
            ImageLoaderFactory.getImageLoader()
                .display(holder.containerView.findViewById(R.id.fansHead), imagePath())
            holder.containerView.findViewById<ShapeableImageView>(R.id.fansHead).run {
                // Rounds the avatar corners by 22dp, converted to pixels.
                setRoundCornerSize(Sizes.dp2px(22f))
            }
            holder.containerView.findViewById<TextView>(R.id.fansName).text = fansName()
            holder.containerView.findViewById<TextView>(R.id.fansSubtitle).text = fansSubtitle()

            holder.containerView.findViewById<RoundTextView>(R.id.fansButton).run {
                TypefaceTools.setIconFont(this)
                // Both branches set the text, text colour, fill and stroke, so a recycled button
                // never mixes the two styles.
                if (enableButton()) {
                    findViewById<RoundTextView>(R.id.fansButton).text = normalButtonText()
                    findViewById<RoundTextView>(R.id.fansButton).setTextColor(
                        ContextCompat.getColor(
                            context, R.color.white
                        )
                    )
                    findViewById<RoundTextView>(R.id.fansButton).changeColor(R.color.main_button_checked)
                    findViewById<RoundTextView>(R.id.fansButton).changeStrokeColor(
                        Sizes.dp2px(1),
                        R.color.main_button_checked
                    )
                } else {
                    findViewById<RoundTextView>(R.id.fansButton).text = activeButtonText()
                    findViewById<RoundTextView>(R.id.fansButton).setTextColor(
                        ContextCompat.getColor(
                            context, R.color.main_search_hint
                        )
                    )
                    findViewById<RoundTextView>(R.id.fansButton).changeColor(R.color.transparent)
                    findViewById<RoundTextView>(R.id.fansButton).changeStrokeColor(
                        Sizes.dp2px(1),
                        R.color.main_search_hint
                    )
                }
                // Debounced, so a quick double tap on the button does not call onButtonClick
                // twice.
                onDebouncedClick {
                    onButtonClick?.invoke(item.data)
                }
            }

            // A tap anywhere else on the row goes to onItemClick with the same data.
            holder.itemView.onDebouncedClick {
                onItemClick?.invoke(item.data)
            }
            holder.containerView.findViewById<FrameLayout>(R.id.loadMore).onDebouncedClick {
                onLoadMore?.invoke(item.data)
            }

            // The load-more frame is shown only for items whose isShowMore is true. The else
            // branch hides it again on a recycled row.
            if (item.isShowMore) {
                holder.containerView.findViewById<FrameLayout>(R.id.loadMore).visibility =
                    View.VISIBLE
            } else {
                holder.containerView.findViewById<FrameLayout>(R.id.loadMore).visibility =
                    View.GONE
            }
        }
    }
}
