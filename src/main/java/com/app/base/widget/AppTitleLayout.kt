package com.app.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.app.base.R
import com.app.base.databinding.WidgetTitleLayoutBinding
import com.blankj.utilcode.util.ActivityUtils

/**
 * A screen's title bar: a toolbar whose back button leaves the screen, with the title at the start
 * or, after centerTitleText, in the middle, and a cutting line below. The title and the toolbar's
 * menu can be given in the layout with app:title and app:menu.
 */
class AppTitleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val toolbar: Toolbar
    private val centerTitle: TextView

    init {
        orientation = VERTICAL
        WidgetTitleLayoutBinding.inflate(LayoutInflater.from(context), this)
        // The layout gives the toolbar and its centred title no ids: the toolbar comes first, and
        // the title is its one text child before setTitle adds the toolbar's own.
        toolbar = getChildAt(0) as Toolbar
        centerTitle = toolbar.children.first { it is TextView } as TextView
        toolbar.setNavigationOnClickListener {
            ActivityUtils.getActivityByContext(context)?.onBackPressed()
        }
        context.obtainStyledAttributes(attrs, R.styleable.AppTitleLayout).run {
            setTitle(getText(R.styleable.AppTitleLayout_title))
            getResourceId(R.styleable.AppTitleLayout_menu, 0).takeIf { it != 0 }?.let { toolbar.inflateMenu(it) }
            recycle()
        }
    }

    fun setTitle(title: CharSequence?) {
        if (centerTitle.visibility == View.VISIBLE) {
            centerTitle.text = title
        } else {
            toolbar.title = title
        }
    }

    fun setTitle(@StringRes titleId: Int) {
        setTitle(context.getText(titleId))
    }

    /** Moves the title to the middle of the bar. */
    fun centerTitleText() {
        if (centerTitle.visibility != View.VISIBLE) {
            centerTitle.text = toolbar.title
            toolbar.title = null
            centerTitle.visibility = View.VISIBLE
        }
    }

    /** Moves the title to the middle of the bar and shows the back button. */
    fun centerTitleTextWithNavigation() {
        centerTitleText()
        toolbar.setNavigationIcon(R.drawable.app_base_ic_back)
    }
}
