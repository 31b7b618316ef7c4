package com.app.base.utils

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.app.base.R

object TypefaceTools {

    private var iconFont: Typeface? = null

    /** Draws the text in the app's icon font, loaded once. */
    fun setIconFont(textView: TextView) {
        val typeface = iconFont ?: ResourcesCompat.getFont(textView.context, R.font.app_base_iconfont)
        iconFont = typeface
        textView.typeface = typeface
    }
}
