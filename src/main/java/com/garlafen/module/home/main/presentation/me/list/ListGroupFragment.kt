/*
 * Hosts three list pages (mutual, interest, fans) in a ViewPager2 with a tab strip. The "page"
 * argument chooses the first page shown. Both a page change and onResume call updateFragment,
 * which asks the current page to autoRefresh if it is attached. pageAt prefers the fragment that
 * the pager's child manager holds under its tag, and falls back to the held list. The add button
 * shows only on the interest page and calls that page's addGroup.
 */
package com.garlafen.module.home.main.presentation.me.list

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.getDrawableCompat
import com.android.base.utils.android.views.invisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.garlafen.module.home.R
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ListGroupFragment : Hilt_ListGroupFragment() {
    /**
     * Defaults to the first page when no argument was set.
     */
    private val mPage: Int by fragmentArgument("page", 0)
    /**
     * Order matters: the positions match the tab titles and pageAt(1)'s cast to
     * InterestListFragment.
     */
    private val mPageList = arrayListOf<BaseListFragment<*>>(
        MutualListFragment(),
        InterestListFragment(),
        FansListFragment()
    )


    override fun provideLayout(): Int? {
        return R.layout.main_fragment_list_group
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The back button is hidden when this fragment is nested in a parent fragment.
        view.findViewById<AppCompatImageView>(R.id.back).visibility =
            if (isChildFragment(this)) View.GONE else View.VISIBLE
        view.findViewById<AppCompatImageView>(R.id.back).onDebouncedClick {
            exitFragment()
        }

        val addDrawableCompat = getDrawableCompat(R.drawable.base_svg_add)
        addDrawableCompat?.setTint(Color.WHITE)
        view.findViewById<AppCompatImageView>(R.id.add).setImageDrawable(addDrawableCompat)
        // pageAt(1) returns the restored interest page if there is one, so addGroup reaches the
        // instance on screen.
        view.findViewById<AppCompatImageView>(R.id.add).onDebouncedClick {
            (pageAt(1) as InterestListFragment).addGroup()
        }


        val adapter = ViewPagerAdapter()
        view.findViewById<ViewPager2>(R.id.viewPager).adapter = adapter
        // Positions past 1 fall through to the fans title.
        TabLayoutMediator(view.findViewById(R.id.titleTab), view.findViewById(R.id.viewPager)) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.main_fans_mutual)
                1 -> getString(R.string.main_fans_interest)
                else -> getString(R.string.main_fans)
            }
        }.attach()

        view.findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateFragment(position)
                view.findViewById<AppCompatImageView>(R.id.add).apply {
                    // Only the interest page at position 1 offers the add action.
                    if (position == 1) {
                        visible()
                    } else {
                        invisible()
                    }

                }
            }
        })
        // Posting delays the jump to mPage until this setup has returned and the adapter is
        // attached.
        view.findViewById<ViewPager2>(R.id.viewPager).post {
            view.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(mPage)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes whichever page is showing each time this fragment resumes.
        updateFragment(requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }

    private fun updateFragment(position: Int) {
        val page = pageAt(position)
        // The isAdded check skips pages that the pager has not attached yet.
        if (page.isAdded) page.autoRefresh()
    }

    private fun pageAt(position: Int): BaseListFragment<*> {
        // FragmentStateAdapter tags its pages "f" + itemId; restored pages replace the held list.
        return (childFragmentManager.findFragmentByTag("f$position") as? BaseListFragment<*>)
            ?: mPageList[position]
    }

    private fun isChildFragment(fragment: Fragment): Boolean {
        return fragment.parentFragment != null
    }

    /**
     * Always consumes the back press.
     */
    override fun handleBackPress(): Boolean {
        exitFragment(false)
        return true
    }


    inner class ViewPagerAdapter : FragmentStateAdapter(childFragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return mPageList[position]
        }

        override fun getItemCount(): Int {
            // Must stay equal to mPageList's size, or createFragment would index past the list.
            return 3
        }
    }
}
