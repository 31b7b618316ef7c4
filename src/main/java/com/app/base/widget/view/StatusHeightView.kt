/*
 * Spacer view whose height matches the status bar on API 19 and above, while its width follows the
 * parent's normal spec.
 */
package com.app.base.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.android.base.utils.android.compat.AndroidVersion
import com.android.base.utils.android.compat.SystemBarCompat

/**
 * @description 占位状态栏高度布局
 */
open class StatusHeightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (AndroidVersion.atLeast(19)) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(SystemBarCompat.getStatusBarHeight(context), MeasureSpec.EXACTLY)
            )
        } else {
            // A spec of 0 means UNSPECIFIED with size 0, so default measuring falls back to the
            // suggested minimum height.
            super.onMeasure(widthMeasureSpec, 0)
        }
    }
}
