/*
 * Shows the emoji pictures as a list and reports the tapped emoji as text. getEmojiDrawable
 * supplies the adapter's items and getEmojis the matching strings. The two lists must therefore
 * keep the same length and order, so position 2 shows im_emoji_love and inserts "😍". Both
 * functions build a new list on every call.
 */
package com.garlafen.module.im.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.garlafen.module.im.R
import com.qmuiteam.qmui.kotlin.onClick
import javax.inject.Inject

/**
 * ================= 表情
 */

class EmojiAdapter @Inject constructor(context: Context) :
    RecyclerAdapter<Int, KtViewHolder>(context, getEmojiDrawable()) {

    /**
     * The owner sets this callback, and it gets the emoji string, not the drawable id. While it is
     * null, taps do nothing.
     */
    var onEmojiClicked: ((weight: String) -> Unit)? = null// 用于监听emoji被点击

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.im_item_emoji, parent, false)
        return KtViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        // When getItem yields null, the row's picture and click listener are left untouched.
        getItem(position)?.let { resId ->
            viewHolder.containerView.findViewById<AppCompatImageView>(R.id.ivEmoji).setImageResource(resId)
            viewHolder.itemView.onClick {
                // The bound position indexes getEmojis directly, so tapping position 5 passes "👍".
                onEmojiClicked?.invoke(getEmojis()[position])
            }
        }

    }
}

/**
 * The pictures of the emoji panel, index for index with [getEmojis].
 */
fun getEmojiDrawable(): List<Int> = listOf(
    R.drawable.im_emoji_grin, R.drawable.im_emoji_joy, R.drawable.im_emoji_love, R.drawable.im_emoji_cry,
    R.drawable.im_emoji_angry, R.drawable.im_emoji_thumbs_up, R.drawable.im_emoji_clap, R.drawable.im_emoji_party
)

/**
 * The text each emoji picture inserts into the message.
 */
fun getEmojis(): List<String> = listOf("😀", "😂", "😍", "😢", "😡", "👍", "👏", "🎉")
