/*
 * Behavior for a scrolling view under an AppBarLayout. Each time the app bar moves, it sets the
 * view's bottom padding to how far the bar can still collapse, and it fades a title view in as
 * that padding grows.
 */
package com.garlafen.module.home.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.android.base.utils.android.views.Sizes
import com.garlafen.module.home.R
import com.google.android.material.appbar.AppBarLayout

class SamplePagerBehavior : AppBarLayout.ScrollingViewBehavior {
    private var appBarLayout: AppBarLayout? = null
    private var mToolbar: View? = null
    private var deltaY = 0F
    private val mSize = -1

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onDependentViewChanged(
        parent: CoordinatorLayout, child: View, dependency: View
    ): Boolean {
        // The first call caches the dependency as the app bar, along with its title view. Later
        // calls reuse these even if the dependency changes.
        if (appBarLayout == null) {
            appBarLayout = dependency as AppBarLayout
            mToolbar = dependency.findViewById(R.id.myTitle)
            deltaY = Sizes.dp2px(150F).toFloat()
        }
        val superChange = super.onDependentViewChanged(parent, child, dependency)
        val bottomPadding = calculateBottomPadding(appBarLayout!!)
        val oldPadding = child.paddingBottom
        val change = bottomPadding != oldPadding
        if (change) {
            child.setPadding(
                child.paddingLeft, child.paddingTop, child.paddingRight, bottomPadding
            )
            child.requestLayout()
            // Alpha stays 0 until the padding passes half of deltaY. For example, with deltaY of
            // 300px, a padding of 240 gives 0.3 and a padding of 100 gives -0.17, which the next
            // line raises to 0.
            var alpha = bottomPadding / deltaY - 0.5f
            alpha = alpha.takeIf { it > 0 } ?: 0F
            mToolbar!!.alpha = alpha
        }
        return change || superChange
    }

    private fun calculateBottomPadding(dependency: AppBarLayout): Int {
        // With the bar at the parent's top, top goes from 0 (expanded) to -totalScrollRange
        // (collapsed). The padding therefore shrinks from totalScrollRange to 0.
        return dependency.totalScrollRange + dependency.top
    }
}
