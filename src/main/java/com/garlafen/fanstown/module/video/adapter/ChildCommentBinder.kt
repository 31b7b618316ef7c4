/*
 * Binds one ChildComment into a reply row: its highlighted text, send time, region label, like
 * icon and count, and a button for the replies not yet shown. Taps on reply, like and that button
 * are passed to commentListener. The like tap changes isEnamoured and enamouredNum on the item
 * itself, so a later rebind of the same item shows the new state.
 */
package com.garlafen.fanstown.module.video.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.enableSpanClickable
import com.android.base.utils.android.views.onDebouncedClick
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.R.id as VideoViewIds
import com.garlafen.fanstown.module.video.data.comment.ChildComment
import com.garlafen.fanstown.module.video.data.processHighlight
import com.qmuiteam.qmui.kotlin.onClick
import javax.inject.Inject

/**
 * 子项目前绑定
 */
class ChildCommentBinder @Inject constructor() : BaseBinder<ChildComment>(R.layout.video_item_comment_child) {


    /**
     * Set by the owner of the binder. While it is null, taps still update the row but reach no
     * one.
     */
    var commentListener: OnChildCommentListener? = null

    override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: ChildComment) {
        viewHolder.itemView.apply {
            // The listener's value at bind time is passed into the text, while the click lambdas
            // below read commentListener only when tapped.
            findViewById<AppCompatTextView>(VideoViewIds.childContent).setText(itemData.processHighlight(commentListener))
            findViewById<AppCompatTextView>(VideoViewIds.childContent).enableSpanClickable()
            findViewById<TextView>(VideoViewIds.childSendTime).text = itemData.createTime
            // The label is the "from" string joined directly to the region, with no space between
            // them.
            findViewById<TextView>(VideoViewIds.childSendLoc).text =
                Resources.getString(R.string.from) + itemData.region

            // 回复消息
            findViewById<TextView>(VideoViewIds.childBtnReply).onClick {
                commentListener?.onReply(itemData)
            }

            // 点赞
            findViewById<ImageView>(VideoViewIds.childBtnLike).setImageResource(if (itemData.isEnamoured) R.mipmap.video_ic_like_red else R.mipmap.video_ic_like)
            // Likes toggle locally first; for example, an unliked reply with 3 likes goes to liked
            // with 4, and a second tap goes back to 3.
            findViewById<ImageView>(VideoViewIds.childBtnLike).onClick {
                itemData.isEnamoured = !itemData.isEnamoured
                findViewById<ImageView>(VideoViewIds.childBtnLike).setImageResource(if (itemData.isEnamoured) R.mipmap.video_ic_like_red else R.mipmap.video_ic_like)
                itemData.enamouredNum =
                    if (itemData.isEnamoured) (itemData.enamouredNum + 1) else itemData.enamouredNum - 1
                findViewById<TextView>(VideoViewIds.childLikeNum).text = itemData.enamouredNum.toString()
                // The listener gets the new state only after the icon and count are updated.
                commentListener?.onLike(itemData, itemData.isEnamoured)
            }

            // Set on every bind, because a recycled row may still show another reply's count.
            findViewById<TextView>(VideoViewIds.childLikeNum).text = itemData.enamouredNum.toString()

            // 更多评论
            findViewById<TextView>(VideoViewIds.btnExpand).visibility =
                if (itemData.residueNum > 0) View.VISIBLE else View.GONE
            // The text is set even when the button is hidden; with residueNum 7 it is shown with
            // the formatted count, and with 0 it is GONE.
            findViewById<TextView>(VideoViewIds.btnExpand).text =
                Resources.getString(R.string.video_talk_num, itemData.residueNum)
            // Unlike reply and like, this tap is debounced to suppress repeated taps.
            findViewById<TextView>(VideoViewIds.btnExpand).onDebouncedClick { commentListener?.onLoadMore(itemData) }
        }
    }
}
