package com.garlafen.module.home.main.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * A CollapsingToolbarLayout that reports when its scrims show or hide while collapsing.
 */
class NestCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    private var isScrimsShown = false

    private var onScrimsShowListener: OnScrimsShowListener? = null

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        // The layout sets the scrims on every offset change; only a change is reported.
        if (isScrimsShown != shown) {
            isScrimsShown = shown
            onScrimsShowListener?.onScrimsShowChange(this, shown)
        }
    }

    fun setOnScrimesShowListener(listener: OnScrimsShowListener) {
        onScrimsShowListener = listener
    }

    interface OnScrimsShowListener {
        fun onScrimsShowChange(nestCollapsingToolbarLayout: NestCollapsingToolbarLayout, isScrimesShow: Boolean)
    }
}
