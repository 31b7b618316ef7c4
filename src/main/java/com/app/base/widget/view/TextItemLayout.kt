package com.app.base.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.base.R
import com.app.base.databinding.WidgetTextItemBinding

/** A settings row: a title at the start, a subtitle and an arrow at the end, a line below. */
class TextItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private val binding = WidgetTextItemBinding.inflate(LayoutInflater.from(context), this)

    /** The subtitle's text view. */
    val sunText: TextView get() = binding.widgetTextItemTvSubtitle

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TextItemLayout).run {
            setTitle(getText(R.styleable.TextItemLayout_title))
            setSubtitle(getText(R.styleable.TextItemLayout_subtitle))
            recycle()
        }
    }

    fun setTitle(title: CharSequence?) {
        binding.widgetTextItemTvTitle.text = title
    }

    fun setSubtitle(subtitle: CharSequence?) {
        binding.widgetTextItemTvSubtitle.text = subtitle
    }
}
