/*
 * Shows search results for one keyword as four swipeable pages with a matching tab strip. The
 * keyword arrives as the "result" argument. When the view is ready, it is written into the search
 * title and published through the event center. Each new search typed into the title overwrites
 * the argument and publishes again. setUpViews must run after the view exists because every lookup
 * goes through requireView. The tab titles set in the mediator must follow the same position order
 * as ResultVPAdapter.
 */
package com.garlafen.module.home.main.presentation.feed.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.android.base.app.fragment.tools.fragmentArgument
import com.garlafen.module.home.R
import com.garlafen.module.home.main.common.MainEventCenter
import com.garlafen.module.home.main.widget.SearchTitle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class SearchResultFragment : Hilt_SearchResultFragment() {
    private var searchResult: String by fragmentArgument("result", "")

    @Inject lateinit var eventCenter: MainEventCenter

    private lateinit var vpAdapter: ResultVPAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.e(searchResult)
    }

    override fun provideLayout() = R.layout.main_fragment_search_result

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<SearchTitle>(R.id.searchTitle).setSearchText(searchResult)
        // The list pages observe the event center's keyword, so publishing here gives them the
        // query shown in the title.
        eventCenter.setKeyWord(searchResult)
        setUpViews()
    }

    private fun setUpViews() {
        vpAdapter = ResultVPAdapter()
        requireView().findViewById<ViewPager2>(R.id.vpResult).adapter = vpAdapter
        TabLayoutMediator(
            requireView().findViewById(R.id.tabResult),
            requireView().findViewById<ViewPager2>(R.id.vpResult)
        ) { tab, position ->
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.main_item_search_title, null)
            // Titles follow the adapter order: 0 static photos, 1 "normal", 2 "box", 3 users. Any
            // position past 2 gets the user title.
            view.findViewById<TextView>(R.id.name).text = when (position) {
                0 -> getString(R.string.main_stereoscopic_photo)
                1 -> getString(R.string.app_base_recreation)
                2 -> getString(R.string.main_box_video)
                else -> getString(R.string.main_user)
            }
            // Only the first tab starts with its underline shown, matching the page the pager
            // opens on. The listener below then moves the underline as the selection changes.
            view.findViewById<View>(R.id.line).isVisible = position == 0
            tab.customView = view
        }.attach()

        requireView().findViewById<TabLayout>(R.id.tabResult)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Selecting or reselecting a tab shows its underline and unselecting hides it, so
                // the underline follows the current tab.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<View>(R.id.line)?.isVisible =
                        true
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<View>(R.id.line)?.isGone =
                        true
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<View>(R.id.line)?.isVisible =
                        true
                }
            })

        requireView().findViewById<SearchTitle>(R.id.searchTitle)
            .setCallBack(object : SearchTitle.SearchListener {
                override fun onSearch(text: String) {// 将搜索结果进行传递，实时更新
                    // Pages created after this assignment read the new keyword in createFragment,
                    // while pages that are already alive get it from the event center.
                    searchResult = text
                    eventCenter.setKeyWord(text)
                }

                override fun changeHistory(list: LinkedList<String>) {
                }

            })
    }

    inner class ResultVPAdapter : FragmentStateAdapter(
        childFragmentManager, lifecycle
    ) {
        /**
         * Must stay in step with the four tab titles set in the mediator.
         */
        override fun getItemCount(): Int = 4

        override fun createFragment(position: Int): Fragment {
            // Position 0 and any other unlisted position fall back to "static". Position 3 still
            // computes a type, but the user list is returned instead.
            val type = when (position) {
                1 -> "normal" // 二次创作
                2 -> "box" // 视频
                else -> "static" // 立体图片
            }
            // 返回搜索关键字结果, 分别是对应的类型
            return if (position == 3) {
                newSearchUserList(searchResult)
            } else {
                newSearchResultList(type, searchResult)
            }
        }
    }


}

/**
 * Stores the keyword under "result", the same key the searchResult delegate reads, which falls
 * back to an empty string when the key is absent.
 */
fun newSearchResultFragment(result: String): SearchResultFragment {
    return SearchResultFragment().apply {
        arguments = bundleOf("result" to result)
    }
}
