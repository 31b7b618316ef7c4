/*
 * StatusHeightView that fills itself with a default colour when no background was given: white
 * when AppSettings.supportStatusBarLightMode is set, otherwise colorPrimaryDark.
 */
package com.app.base.widget.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.app.base.R
import com.app.base.config.AppSettings

/**
 * @description 占位状态栏高度布局
 */
class StatusInsetsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StatusHeightView(context, attrs, defStyleAttr) {
    init {
        // Runs after the View constructor has applied XML attributes, so a background set there is
        // kept.
        if (background == null) {
            background = if (AppSettings.supportStatusBarLightMode) {
                ColorDrawable(ContextCompat.getColor(context, R.color.white))
            } else {
                ColorDrawable(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            }
        }

    }

}
