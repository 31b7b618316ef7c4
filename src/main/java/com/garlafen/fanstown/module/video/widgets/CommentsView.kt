/*
 * Renders one comment as a single styled line inside a vertical LinearLayout. The line holds the
 * author's nickname, then for non-pid comments the reply string and the target's nickname, then "
 * : " and the content. initData clears any earlier line before adding the new one, so the view
 * shows only the latest comment passed in. Nicknames are wrapped in ClickableSpans that only
 * recolor them and drop the underline. A tap on the line goes to the registered
 * OnItemClickListener together with the comment.
 */
package com.garlafen.fanstown.module.video.widgets

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.android.base.utils.android.views.Resources
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.data.comment.BaseComment
import com.garlafen.fanstown.module.video.data.comment.ReplyComment

class CommentsView : LinearLayout {

    /**
     * Stays null until setOnItemClickListener is called, and while it is null taps on the line do
     * nothing.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    private lateinit var mContext: Context
    private var mDatas: List<ReplyComment>? = null

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        orientation = VERTICAL
        mContext = context
    }


    /**
     * Calling this again replaces the line instead of appending, because removeAllViews runs
     * first.
     */
    fun initData(item: BaseComment) {
        removeAllViews()
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // setMargins takes pixels, so this gives 10 px above and below the line.
        layoutParams.setMargins(0, 10, 0, 10)
        addView(getView(item), layoutParams)
    }

    private fun getView(item: BaseComment): View {
        val textView = TextView(mContext)
        textView.textSize = 13f
        textView.setTextColor(Resources.getColorCompat(this, R.color.app_gray_level3))
        val builder = SpannableStringBuilder()
        // A null nickname becomes an empty span, so the text then begins directly with the reply
        // part or " : ".
        builder.append(setClickableSpan(item.nickName ?: ""))

        // A non-pid comment from A to B renders as "A <reply string> B : content"; a pid comment
        // renders as "A : content".
        if (!item.isPidComment) {
            builder.append(" ")
            builder.append(Resources.getString(R.string.video_comment_reply))
            builder.append(" ")
            builder.append(setClickableSpan(item.sourceNickName ?: ""))
        }

        builder.append(" : ")
        builder.append(item.content)
        textView.text = builder
        // A transparent highlight hides the tint the TextView would otherwise paint over a pressed
        // span.
        textView.highlightColor = resources.getColor(R.color.transparent)
        // Spans in a TextView react to touches only when a movement method is set; both colors are
        // passed as LTGRAY.
        textView.movementMethod = CircleMovementMethod(Color.LTGRAY, Color.LTGRAY)
        textView.setOnClickListener { view: View? ->
            listener?.onItemClick(item)
        }
        return textView
    }

    /**
     * Wraps the whole string in one span with a fixed color and no underline; its onClick is
     * empty, so the span only styles the text.
     */
    fun setClickableSpanContent(item: String, position: Int): SpannableString {
        val spanString = SpannableString(item)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {}
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = -9934744
                ds.isUnderlineText = false
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended at either edge out of the span, so the
        // following " : " or reply text is not styled.
        spanString.setSpan(clickableSpan, 0, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }

    /**
     * Same styling as setClickableSpanContent but with a different fixed color; getView uses this
     * one for both nicknames.
     */
    fun setClickableSpan(item: String): SpannableString {
        val spanString = SpannableString(item)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {}
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = -13074996
                ds.isUnderlineText = false
            }
        }
        spanString.setSpan(clickableSpan, 0, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }

    /**
     * Declared as a fun interface so a Kotlin lambda can be passed to setOnItemClickListener.
     */
    fun interface OnItemClickListener {
        fun onItemClick(commentData: BaseComment)
    }

}
