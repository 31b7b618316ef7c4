/*
 * Builds the styled text shown for a comment. If itemType is 2, it starts with a header: the
 * author's name and, for replies, the reply target. When atUsers is non-empty, it finds each
 * "U_@nickName" occurrence in content and sorts the found ranges. It then walks them in order,
 * adding white text between mentions and accent-coloured clickable "@nickName" segments that call
 * listener.navTo with that user's id. That result is cached in highlightComment, while the
 * no-mention path is rebuilt on every call.
 */
package com.garlafen.fanstown.module.video.data

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.android.base.utils.android.views.Resources
import com.app.base.data.models.UserRange
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.adapter.OnCommentListener
import com.garlafen.fanstown.module.video.data.comment.BaseComment

/**
 * Once highlightComment is set, it is returned as is, so its spans keep calling the listener
 * captured on the first build.
 */
fun BaseComment.processHighlight(listener: OnCommentListener?): CharSequence {

    val spanBuilder = SpanUtils()
    if (!atUsers.isNullOrEmpty()) {

        if (this.highlightComment != null) {
            return this.highlightComment!!
        }
        // The header is built before the cache is filled, so it becomes part of the cached text.
        if (itemType == 2) {
            spanBuilder.append(nickName)
                .setForegroundColor(
                    ColorUtils.getColor(R.color.app_light_blue)
                )


            // Replies add a white " <reply text> " followed by sourceNickName in light blue.
            if (isPidComment) {
                spanBuilder.append(" ").setForegroundColor(Color.WHITE)
                    .append(Resources.getString(R.string.video_comment_reply))
                    .setForegroundColor(Color.WHITE)
                    .append(" ").setForegroundColor(Color.WHITE)
                    .append(sourceNickName)
                    .setForegroundColor(
                        ColorUtils.getColor(R.color.app_light_blue)
                    )
            }

            spanBuilder.append(":").setForegroundColor(Color.WHITE)
        }

        val contentStr = content
        val listRange = arrayListOf<UserRange>()
        // distinct drops equal entries, but two different entries sharing a nickName still produce
        // identical ranges; the overlap check below skips the second copy.
        val atSrcUsers = atUsers.distinct()

        atSrcUsers.forEach { user ->

            // mentions are stored in the content as "U_@nickName"
            val nickAtName = "U_@${user.nickName}"

            // the nickname is matched literally, it may contain regex characters
            val positions = Regex.fromLiteral(nickAtName).findAll(contentStr).map { it.range.first }

            // Each match gives the half-open range [from, from + length). For example, "hi U_@Ann"
            // gives from 3, to 9.
            positions.forEachIndexed { matcherIndex, fromIndex ->
                println("index: $matcherIndex,i=$fromIndex,userId:${user.sourceUserId}")
                listRange.add(
                    UserRange(user.sourceUserId, fromIndex, fromIndex + nickAtName.length)
                )
            }

        }
        // The walk below needs ranges in the order set by UserRange's compareTo, which is expected
        // to be by start.
        listRange.sort()
        // nextIndex marks the end of the last mention emitted; content before it has already been
        // appended.
        var nextIndex = 0

        listRange.forEachIndexed { index, userRange ->
            var range = userRange

            //如果第一个@在中间(如:哈哈 @张三 asdfsd),先处理前一部分的内容
            if (index == 0) {

                // For "hi U_@Ann ok", from is 3, so "hi " is appended in white first.
                if (range.from > 0) {
                    spanBuilder.append(contentStr.subSequence(0, range.from))
                        .setForegroundColor(
                            Color.WHITE
                        )
                }

                // skip the "U_" prefix, only "@nickName" is shown
                spanBuilder.append(contentStr.subSequence(range.from + 2, range.to))
                    .setForegroundColor(
                        ColorUtils.getColor(R.color.colorAccent)
                    )
                    .setClickSpan(object : ClickableSpan() {
                        // Each span captures its own range, so a click navigates to that mention's
                        // user.
                        override fun onClick(view: View) {
                            listener?.navTo(range.sourceUserId)
                        }

                        // This replaces the default link look, removing the underline and forcing
                        // the accent colour.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false// 去掉下划线
                            ds.color = ColorUtils.getColor(R.color.colorAccent)//点击的颜色
                        }
                    })


            } else if (range.from >= nextIndex) {
                // A range that starts before nextIndex overlaps a mention already emitted and is
                // skipped. When from equals nextIndex, no gap text is added.
                if (range.from > nextIndex) {
                    spanBuilder.append(contentStr.subSequence(nextIndex, range.from))
                        .setForegroundColor(
                            Color.WHITE
                        )
                }


                spanBuilder.append(contentStr.subSequence(range.from + 2, range.to))
                    .setForegroundColor(
                        ColorUtils.getColor(R.color.colorAccent)
                    )
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                            listener?.navTo(range.sourceUserId)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false// 去掉下划线
                            ds.color = ColorUtils.getColor(R.color.colorAccent)//点击的颜色
                        }


                    })

            }
            //最后一个@后面还有内容，则把后续内容追加上去
            if (index == listRange.size - 1) {
                // Trailing text resumes at the last mention's end, or at nextIndex if that mention
                // was skipped. For "hi U_@Ann ok", end 9 < 12, so " ok" is appended.
                val end = if (range.from >= nextIndex) range.to else nextIndex
                if (end < content.length) {
                    spanBuilder.append(contentStr.subSequence(end, content.length))
                        .setForegroundColor(
                            Color.WHITE
                        )
                }
            }

            // nextIndex advances only for emitted ranges, so overlap is always judged against the
            // last mention actually shown.
            if (range.from >= nextIndex) nextIndex = range.to

        }
        this.highlightComment = spanBuilder.create()
        return this.highlightComment!!

    } else {
        /*
        * 当itemType == 2时，用户名高亮
        * */
        if (itemType == 2) {
            spanBuilder.append(nickName)
                .setForegroundColor(
                    ColorUtils.getColor(R.color.app_light_blue)
                )


            if (isPidComment) {
                spanBuilder.append(" ").setForegroundColor(Color.WHITE)
                    .append(Resources.getString(R.string.video_comment_reply))
                    .setForegroundColor(Color.WHITE)
                    .append(" ").setForegroundColor(Color.WHITE)
                    .append(sourceNickName)
                    .setForegroundColor(
                        ColorUtils.getColor(R.color.app_light_blue)
                    )
            }

            spanBuilder.append(":").setForegroundColor(Color.WHITE)
        }

        // Without mentions, the whole content becomes one white segment and the result is not
        // stored in highlightComment.
        spanBuilder.append(content).setForegroundColor(
            Color.WHITE
        )

        return spanBuilder.create()
    }
}
