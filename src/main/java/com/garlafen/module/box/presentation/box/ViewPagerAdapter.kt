/*
 * Feeds a fixed list of prebuilt fragments to ViewPager2, one page per entry, in list order.
 */
package com.garlafen.module.box.presentation.box

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(
    private val mPageList: List<Fragment>,
    childFragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(childFragmentManager, lifecycle) {

    override fun getItemCount(): Int = mPageList.size

    override fun createFragment(position: Int): Fragment {
        // Hands back the same instance from the list each time instead of creating a new one.
        return mPageList[position]
    }

}
