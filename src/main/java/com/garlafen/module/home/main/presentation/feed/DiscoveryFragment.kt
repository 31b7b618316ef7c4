/*
 * Hosts a four-page ViewPager2 of sub-feeds, with a tab strip whose tabs use custom title views.
 * Once the view is prepared, setupViews installs the page adapter and lets a TabLayoutMediator
 * build one custom tab per page. A selection listener then keeps each tab's title colour in step
 * with which tab is selected. Page order in createFragment and title order in the mediator
 * callback must match position for position, because both switch on the same index.
 */
package com.garlafen.module.home.main.presentation.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.android.base.app.fragment.BaseFragment
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.module.home.R
import com.garlafen.module.home.main.presentation.feed.list.SpecialTopicFragment
import com.garlafen.module.home.main.presentation.feed.list.WeeklyFragment
import com.garlafen.module.home.main.presentation.feed.list.newVideoListFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class DiscoveryFragment: BaseFragment() {

    /**
     * Assigned in setupViews, so it is initialised only once the view exists, and reading it
     * earlier throws.
     */
    private lateinit var sunPageAdapter: SubPageAdapter

    override fun provideLayout(): Int? {
        return R.layout.main_fragment_discovery
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The adapter must be built here, after the view exists, because its constructor reads
        // viewLifecycleOwner, which throws before a view has been created.
        sunPageAdapter = SubPageAdapter()
        requireView().findViewById<ViewPager2>(R.id.vpSubPages).adapter = sunPageAdapter
        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.tabMain), requireView().findViewById<ViewPager2>(R.id.vpSubPages)) { tab, position ->
            val customView = LayoutInflater.from(requireContext()).inflate(R.layout.main_item_sub_tab, null)
            // Position 0 starts in the accent colour and the others start transparent, matching
            // the pager's first page. Position 3 falls to else, giving four titles for the four
            // pages.
            when (position) {
                0 -> {
                    customView.findViewById<RoundTextView>(R.id.tvSubTitle).setText(getString(R.string.main_main_tab_sub_recommend))
                    customView.findViewById<RoundTextView>(R.id.tvSubTitle).changeColor(R.color.colorAccent)
                }
                1-> {
                    customView.findViewById<RoundTextView>(R.id.tvSubTitle).setText(getString(R.string.main_tab_sub_featured))
                    customView.findViewById<RoundTextView>(R.id.tvSubTitle).changeColor(R.color.transparent)
                }
                2-> {
                    customView.findViewById<RoundTextView>(R.id.tvSubTitle).setText(getString(R.string.main_tab_sub_weekly))
                    customView.findViewById<RoundTextView>(R.id.tvSubTitle).changeColor(R.color.transparent)
                }
                else -> {
                    customView.findViewById<RoundTextView>(R.id.tvSubTitle).setText(getString(R.string.main_tab_sub_special_topic))
                    customView.findViewById<RoundTextView>(R.id.tvSubTitle).changeColor(R.color.transparent)}
            }
            tab.customView = customView
        }.attach()
        // The listener only changes the colour of the title view, so tabs must carry the custom
        // view set above; the safe calls skip a tab without it.
        requireView().findViewById<TabLayout>(R.id.tabMain).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<RoundTextView>(R.id.tvSubTitle)?.changeColor(R.color.colorAccent)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<RoundTextView>(R.id.tvSubTitle)?.changeColor(R.color.transparent)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<RoundTextView>(R.id.tvSubTitle)?.changeColor(R.color.colorAccent)
            }

        })
    }

    /**
     * Pages are owned by the child fragment manager and this fragment's view lifecycle, so the
     * adapter is released with the view.
     */
    inner class SubPageAdapter: FragmentStateAdapter(childFragmentManager,viewLifecycleOwner.lifecycle) {

        override fun createFragment(position: Int): Fragment {

            // Positions 0 and 1 are video lists in the static style, 2 is the weekly page, and
            // everything else, which here is only 3, is the special-topic page.
            return when (position) {
                0 -> {
                    newVideoListFragment("recommend", "static")
                }
                1-> {
                    newVideoListFragment("selected", "static")
                }
                2-> {
                    WeeklyFragment()
                }
                else -> SpecialTopicFragment()
            }
        }

        /**
         * Fixed at four, so changing it needs matching branches in createFragment and in the tab
         * callback.
         */
        override fun getItemCount(): Int {
            return 4
        }
    }

    override fun needStatistic(): Boolean {
        return false
    }


}
