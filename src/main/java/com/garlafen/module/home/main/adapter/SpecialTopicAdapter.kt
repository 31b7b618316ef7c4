/*
 * Binds topic cards, each showing the topic name and up to three cover thumbnails taken in order
 * from its small picture list. A tap on the card passes the whole topic to onItemClick. A tap on a
 * thumbnail passes the topic id and that picture's id to onWorkClick. Items come from the
 * RecyclerAdapter base through getItem, and the adapter is created by injection with a Context.
 */
package com.garlafen.module.home.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.invisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.app.base.utils.setRoundCornerSize
import com.pelredex.common.ui.round.RoundLinearLayout
import com.garlafen.module.home.R
import com.garlafen.module.home.main.data.SpecialTopic
import com.google.android.material.imageview.ShapeableImageView
import javax.inject.Inject

class SpecialTopicAdapter @Inject constructor(
    context: Context
) : RecyclerAdapter<SpecialTopic, KtViewHolder>(context) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Receives the topic whose card was tapped.
     */
    var onItemClick: ((SpecialTopic) -> Unit)? = null
    /**
     * Receives the topic id and the id of the tapped picture, in that order.
     */
    var onWorkClick: ((topicId: String, id: String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        return inflater.inflate(R.layout.main_item_special_topic, parent, false)
            .run { KtViewHolder(this) }
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        val item = getItem(position) ?: return
        with(viewHolder.containerView) {
            findViewById<RoundLinearLayout>(R.id.llTopic).onDebouncedClick {
                onItemClick?.invoke(item)
            }
            findViewById<TextView>(R.id.tvTopicTitle).text = item.topicName
            // index walks the three cover slots in order. A slot shows picture number index when
            // the list has one, and otherwise becomes invisible, not gone, so the row keeps its
            // layout. For example, two pictures fill covers 1 and 2 and hide cover 3.
            var index = 0
            val size = item.smallPictureList.size
            with(findViewById<ShapeableImageView>(R.id.sivCover1)) {
                if (index < size) {
                    visible()
                    // The corner radius is 10 dp converted to pixels, and it is applied again on
                    // every bind.
                    setRoundCornerSize(Sizes.dp2px(10f))
                    ImageLoaderFactory.getImageLoader()
                        .display(this, item.smallPictureList[index].smallPicture)
                    // The click lambda needs a fixed copy, because index is incremented right
                    // after this block. Capturing the var would read its later value at tap time
                    // and report the wrong picture.
                    val workIndex = index
                    onDebouncedClick {
                        onWorkClick?.invoke(item.topicId, item.smallPictureList[workIndex].id)
                    }
                } else {
                    invisible()
                }
                index += 1
            }
            with(findViewById<ShapeableImageView>(R.id.sivCover2)) {
                if (index < size) {
                    visible()
                    setRoundCornerSize(Sizes.dp2px(10f))
                    ImageLoaderFactory.getImageLoader()
                        .display(this, item.smallPictureList[index].smallPicture)
                    val workIndex = index
                    onDebouncedClick {
                        onWorkClick?.invoke(item.topicId, item.smallPictureList[workIndex].id)
                    }
                } else {
                    invisible()
                }
                index += 1
            }
            // The third slot does not increment index, since no slot follows it.
            with(findViewById<ShapeableImageView>(R.id.sivCover3)) {
                if (index < size) {
                    visible()
                    setRoundCornerSize(Sizes.dp2px(10f))
                    ImageLoaderFactory.getImageLoader()
                        .display(this, item.smallPictureList[index].smallPicture)
                    val workIndex = index
                    onDebouncedClick {
                        onWorkClick?.invoke(item.topicId, item.smallPictureList[workIndex].id)
                    }
                } else {
                    invisible()
                }
            }
        }
    }

}
