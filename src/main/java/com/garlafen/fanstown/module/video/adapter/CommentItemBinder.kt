/*
 * Binds a MainComment into a parent row: a rounded avatar, name, highlighted content, send time,
 * region and like state. The content is capped at five lines. After each bind, a one-shot global
 * layout listener calls updateContentCollapse, which reads the laid-out text to decide whether the
 * expand/collapse button shows, and wires its tap to switch between five lines and no limit. Reply
 * and like taps go to commentListener. The like tap changes the item itself, so the like state
 * persists across rebinds.
 */
package com.garlafen.fanstown.module.video.adapter

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.enableSpanClickable
import com.app.base.utils.setRoundCornerSize
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.R.id as VideoViewIds
import com.garlafen.fanstown.module.video.data.comment.MainComment
import com.garlafen.fanstown.module.video.data.processHighlight
import com.google.android.material.imageview.ShapeableImageView
import com.qmuiteam.qmui.kotlin.onClick
import javax.inject.Inject

/**
 * 评论父项绑定
 */
class CommentItemBinder @Inject constructor() : BaseBinder<MainComment>(R.layout.video_item_comment_parent) {

    /**
     * Nullable; when unset, taps still update the row but nothing is notified.
     */
    var commentListener: OnCommentListener? = null

    override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: MainComment) {
        viewHolder.itemView.apply {
            findViewById<ShapeableImageView>(VideoViewIds.avatar).apply {
                setRoundCornerSize(Sizes.dip(16f))
                ImageLoaderFactory.getImageLoader().display(findViewById(VideoViewIds.avatar), itemData.photo)
            }

            // 用户名称
            findViewById<TextView>(VideoViewIds.userName).text = itemData.nickName
            // The listener is passed into the text at bind time, while the click lambdas read it
            // when tapped.
            findViewById<TextView>(VideoViewIds.content).setText(itemData.processHighlight(commentListener))
            findViewById<TextView>(VideoViewIds.content).enableSpanClickable()
            findViewById<TextView>(VideoViewIds.content).apply {
                // A recycled row starts collapsed again, so a short comment shows no collapse button.
                maxLines = 5
                viewHolder.itemView.findViewById<TextView>(VideoViewIds.btnCollapse).text =
                    Resources.getString(R.string.video_comment_expand)
                // Ellipsis is only known after layout, so the collapse check runs once on the next
                // global layout pass of the content view.
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing itself first means the check runs once per bind, rather than on
                        // every later layout, where it would attach the button's click handler
                        // again each time.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // The whole row is passed because the helper looks up both the content and
                        // the button.
                        updateContentCollapse(viewHolder.itemView)
                    }
                })
            }

            // 发送时间
            findViewById<TextView>(VideoViewIds.sendTime).text = itemData.createTime

            // IP来源
            findViewById<TextView>(VideoViewIds.sendLoc).text = Resources.getString(R.string.from) + " " + itemData.region

            // 根据点赞状态显示红色或默认图标
            findViewById<ImageView>(VideoViewIds.btnLike)
                .setImageResource(
                    if (itemData.isEnamoured) R.mipmap.video_ic_like_red else R.mipmap.video_ic_like
                )

            // 回复消息
            findViewById<TextView>(VideoViewIds.btnReply).onClick {
                commentListener?.onReply(itemData)
            }

            // 点赞
            findViewById<ImageView>(VideoViewIds.btnLike).onClick {
                // Toggles locally; for example, unliked with 10 likes becomes liked with 11, and
                // another tap returns to 10.
                itemData.isEnamoured = !itemData.isEnamoured
                findViewById<ImageView>(VideoViewIds.btnLike)
                    .setImageResource(
                        if (itemData.isEnamoured) R.mipmap.video_ic_like_red else R.mipmap.video_ic_like
                    )
                itemData.enamouredNum =
                    if (itemData.isEnamoured) (itemData.enamouredNum + 1) else itemData.enamouredNum - 1
                findViewById<TextView>(VideoViewIds.likeNum).text = itemData.enamouredNum.toString()
                // The listener sees the new state after the icon and count have changed.
                commentListener?.onLike(itemData, itemData.isEnamoured)
            }

            // Set on every bind, since a recycled row may show another comment's count.
            findViewById<TextView>(VideoViewIds.likeNum).text = itemData.enamouredNum.toString()
        }
    }

    // 更新内容区域的展开/收起状态
    companion object {
        /**
         * Kept in the companion object, it uses only the passed view, not binder state. A positive
         * ellipsis count on the last laid-out line means the text was cut at the line limit.
         */
        private fun updateContentCollapse(view: View) {
            val hasEllipsis = (view.findViewById<TextView>(VideoViewIds.content).layout.getEllipsisCount(
                view.findViewById<TextView>(VideoViewIds.content).layout.lineCount - 1
            )) > 0
            // Int.MAX_VALUE marks the expanded state set by the tap handler below.
            val expanded = view.findViewById<TextView>(VideoViewIds.content).maxLines == Int.MAX_VALUE
            // Expanded text is not cut but still needs the button to collapse again; a three-line
            // comment under the five-line limit is neither cut nor expanded, so the button is
            // GONE.
            view.findViewById<TextView>(VideoViewIds.btnCollapse).visibility =
                if (hasEllipsis || expanded) View.VISIBLE else View.GONE
            // The line limit is read at tap time. When limited, a tap lifts the line limit.
            // Otherwise a tap restores the five-line limit.
            view.findViewById<TextView>(VideoViewIds.btnCollapse).onClick {
                if (view.findViewById<TextView>(VideoViewIds.content).maxLines != Int.MAX_VALUE) {
                    view.findViewById<TextView>(VideoViewIds.content).maxLines = Int.MAX_VALUE
                    view.findViewById<TextView>(VideoViewIds.btnCollapse).text =
                        Resources.getString(R.string.video_comment_collapse)
                } else {
                    // This five must match the limit set in onBindViewHolder, or collapsing and
                    // rebinding would give different heights.
                    view.findViewById<TextView>(VideoViewIds.content).maxLines = 5
                    view.findViewById<TextView>(VideoViewIds.btnCollapse).text =
                        Resources.getString(R.string.video_comment_expand)
                }
            }
        }
    }
}
