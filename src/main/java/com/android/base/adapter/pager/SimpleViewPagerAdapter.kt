/*
 * Builds pager view holders from what the subclass supplies: an Int is treated as a layout
 * resource to inflate into the container, anything else is used as the view.
 */
package com.android.base.adapter.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class SimpleViewPagerAdapter<T>(data: List<T>)
    : ViewPagerAdapter<T, KtViewHolder>(data) {

    override fun createViewHolder(container: ViewGroup): KtViewHolder {
        val layout = provideLayout(container)
        var view: View? = null
        if (layout is Int) {
            view = LayoutInflater.from(container.context).inflate(layout, container, false)
        } else {
            // Any non-Int value must be a View, otherwise this cast throws.
            view = layout as View
        }

        return KtViewHolder(view!!)
    }

    abstract fun provideLayout(parent: ViewGroup): Any
}
