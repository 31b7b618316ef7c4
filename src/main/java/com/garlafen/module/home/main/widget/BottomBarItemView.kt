/*
 * Single bottom-bar tab: it inflates a title and badge layout, takes the title from the bbiv_title
 * attribute, and lets BottomBar toggle its highlight through setActive and its badge through
 * setNotificationVisible.
 */
package com.garlafen.module.home.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.visibleOrInvisible
import com.garlafen.module.home.R

class BottomBarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        setPadding(0, Sizes.dip(7), 0, Sizes.dip(7))
        inflate(context, R.layout.main_widget_bottom_item_view, this)
        // With null attrs the title read is null and the text shows empty; the typed array is
        // recycled right after reading.
        val array = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItemView)
        findViewById<TextView>(R.id.widgetBottomItemTv).text =
            array.getString(R.styleable.BottomBarItemView_bbiv_title)
        array.recycle()
        // The badge starts hidden until a caller turns it on.
        setNotificationVisible(false)
    }

    /**
     * Active tabs get colorPrimary text and inactive ones get black; only the title color changes.
     */
    fun setActive(active: Boolean) {
        if (active) {
            findViewById<TextView>(R.id.widgetBottomItemTv).setTextColor(
                Resources.getColorCompat(
                    this,
                    R.color.colorPrimary
                )
            )
        } else {
            findViewById<TextView>(R.id.widgetBottomItemTv).setTextColor(
                Resources.getColorCompat(
                    this,
                    R.color.black
                )
            )
        }
    }

    fun setNotificationVisible(visible: Boolean) {
        findViewById<View>(R.id.widgetBottomItemBadge).visibleOrInvisible(visible)
    }
}
