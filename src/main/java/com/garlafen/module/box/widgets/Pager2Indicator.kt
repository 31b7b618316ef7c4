package com.garlafen.module.box.widgets

import androidx.viewpager2.widget.ViewPager2

/**
 * Contract for page indicators bound to a ViewPager2. setCurrentItem and notifyDataSetChanged keep
 * the indicator in step with the pager after binding.
 */
interface Pager2Indicator {
    /**
     * Bind the indicator to a ViewPager2.
     */
    fun setViewPager(view: ViewPager2)

    /**
     * Bind the indicator to a ViewPager2.
     *
     * @param initialPosition the initial position of the view pager
     */
    fun setViewPager(view: ViewPager2, initialPosition: Int)

    /**
     * Set the current page.
     */
    fun setCurrentItem(item: Int)

    /**
     * Set a page change listener.
     */
    fun setOnPageChangeListener(listener: ViewPager2.OnPageChangeCallback)

    /**
     * Notify the indicator that the data set has changed.
     */
    fun notifyDataSetChanged()
}
