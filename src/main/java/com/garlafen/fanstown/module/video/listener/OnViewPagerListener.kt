package com.garlafen.fanstown.module.video.listener

import android.view.View

/**
 * Page events of PagerLayoutManager.
 */
interface OnViewPagerListener {
    /**
     * The first page has been laid out.
     */
    fun onInitComplete(itemView: View)

    /**
     * A page left the screen; isNext is true when the list moved toward later pages.
     */
    fun onPageRelease(isNext: Boolean, position: Int, itemView: View)

    /**
     * Scrolling settled on a new page; isBottom is true for the last loaded page.
     */
    fun onPageSelected(position: Int, isBottom: Boolean, itemView: View)
}
