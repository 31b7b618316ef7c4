/*
 * Pages a fixed list of prebuilt ImageDetailFragments in a ViewPager, resuming only the current
 * fragment.
 */
package com.android.common.gallery

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class ImagePagerAdapter(
    fm: FragmentManager,
    private val fragments: List<ImageDetailFragment>
) : FragmentStatePagerAdapter(
    fm,
    FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): ImageDetailFragment {
        return fragments[position]
    }

    /**
     * Returning POSITION_NONE for every page makes the pager rebuild all pages on
     * notifyDataSetChanged.
     */
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
