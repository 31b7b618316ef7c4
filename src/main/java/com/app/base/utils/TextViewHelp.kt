/*
 * Shows a TextView's text cut to three lines with a clickable expand label, and swaps in the full
 * text with a collapse label when that label is tapped. setTextView must run first: it stores the
 * full text, the callback and the view, then waits for the next pre-draw, when a layout exists, to
 * count lines. checkNeedExpand and collapseText each set spanned text whose click handler leads to
 * the other, reporting true on expand and false on collapse through the stored callback.
 */
package com.app.base.utils

import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.enableSpanClickable
import com.app.base.R
import com.blankj.utilcode.util.SpanUtils

/**
 * 处理 TextView 展开文本工具类
 */
class TextViewHelp {

    private val MAX_LINE = 3
    private val expand = "\t[展开]"
    private val collapse = "\t[收起]"
    private var mAllText: String? = null
    /**
     * lateinit, so setTextView must be called before either click span fires or checkNeedExpand
     * runs.
     */
    private lateinit var mOnClicked: (Boolean)->Unit

    //这个是内容TextView
    lateinit var contentTextView: TextView

    /**
     * 绑定传递进来的TextView
     */
    fun setTextView(textView: TextView, text: String, onClicked: (Boolean)->Unit) {
        mOnClicked = onClicked
        mAllText = text
        contentTextView = textView
        contentTextView.enableSpanClickable()
        contentTextView.text = text
        contentTextView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                contentTextView.viewTreeObserver.removeOnPreDrawListener(this)
                //判断行数
                checkNeedExpand()
                // Returning false cancels this draw so the unmeasured full text is not shown; the
                // next frame draws whatever checkNeedExpand set.
                return false
            }
        })
    }

    /**
     * 判断经过计算的文本行数.
     * > [MAX_LINE]，那么就截取处理
     */
    internal fun checkNeedExpand() {
        val contentTv = contentTextView
        val text = contentTv.text
        val availableWidth = contentTv.width
        val textPaint = contentTv.paint
        // Without a layout the view has not been measured yet, so nothing is trimmed.
        val textLayout = contentTv.layout ?: return
        val lineCount = textLayout.lineCount
        if (lineCount > MAX_LINE) {
            // 最后一行的起始下标
            val maxLineEndOff = textLayout.getLineStart(MAX_LINE - 1)
            // 最后一行可见内容的结束下标
            val maxLineVisibleEnd = textLayout.getLineVisibleEnd(MAX_LINE - 1)
            val dropText = text.subSequence(maxLineEndOff, maxLineVisibleEnd)
            //计算占位文本的宽度
            val expendableTextWidth = textPaint.measureText(expand)
            // Width left on the third line after reserving room for the expand label; the
            // ellipsized text must fit here so the label stays on that line.
            val availStringWidth = availableWidth - expendableTextWidth
            // 把拖尾的文字在指定宽度做截取
            val ellipsizeText = TextUtils.ellipsize(dropText, textPaint, availStringWidth, TextUtils.TruncateAt.END) //省略截取

            // 拼接处理后的字符串
            val newString = SpanUtils()
                .append(text.subSequence(0, maxLineEndOff))
                .append(ellipsizeText)
                // 添加拖尾文字
                .append(expand)
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        mOnClicked.invoke(true)
                        // The callback fires before the full text replaces the trimmed one.
                        collapseText()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.color = Resources.getColorCompat(contentTextView.context, R.color.colorAccent)
                    }
                })

            contentTv.text = newString.create()
            // 使拖尾文字的点击事件生效
            contentTv.enableSpanClickable()
        }
    }

    /**
     * 收起TextView文本
     */
    private fun collapseText() {
        // The non-null assertion relies on setTextView having stored the full text.
        val newString = SpanUtils()
            .append(mAllText!!)
            .append(collapse)
            // 添加拖尾文字
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mOnClicked.invoke(false)
                    // The currently shown text is re-trimmed on the next pre-draw rather than
                    // right away.
                    contentTextView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            contentTextView.viewTreeObserver.removeOnPreDrawListener(this)
                            checkNeedExpand()
                            return false
                        }
                    })
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = Resources.getColorCompat(contentTextView.context, R.color.colorAccent)
                }
            })

        contentTextView.text = newString.create()
        contentTextView.enableSpanClickable()
    }
}
