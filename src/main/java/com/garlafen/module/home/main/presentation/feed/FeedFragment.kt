/*
 * Top-level feed screen: a three-page ViewPager2 with custom tabs, a channel button that opens an
 * injected popup, and a search button. On view preparation the tab strip and both buttons are
 * pushed below the status bar, the views are wired up and an upgrade check is observed. Choosing a
 * channel in the popup maps it to a designedType of "box", "normal" or "static". When the type
 * changes, the pager is rebuilt with a new adapter while keeping the current page index.
 * designedType and currIndex are the only state carried across channel changes.
 */
package com.garlafen.module.home.main.presentation.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.android.views.onDebouncedClick
import com.android.sdk.upgrade.AppUpgradeChecker
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.common.MainEventCenter
import com.garlafen.module.home.main.presentation.feed.list.newVideoListFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qmuiteam.qmui.kotlin.onDebounceClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class FeedFragment : Hilt_FeedFragment() {

    /**
     * Page index captured just before an adapter swap and reapplied afterwards, so switching
     * channel keeps the user on the same tab position.
     */
    private var currIndex: Int = 0

    @Inject
    lateinit var typeWindow: FeedTypeWindow
    @Inject
    lateinit var mainEventCenter: MainEventCenter
    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * Starts as "static" to match the adapter installed in setUpViews. onChanged compares against
     * it, so choosing the current type again rebuilds nothing.
     */
    private var designedType = "static"

    override fun provideLayout(): Int? {
        return R.layout.main_drawer_channel
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Each call adds the status bar height to the view's current top padding, so running it
        // again on the same view would add the height twice.
        requireView().findViewById<TabLayout>(R.id.tab_main).adjustForStatusBar(requireView().findViewById<TabLayout>(R.id.tab_main).paddingTop)
        requireView().findViewById<AppCompatImageView>(R.id.btn_slide).adjustForStatusBar(requireView().findViewById<AppCompatImageView>(R.id.btn_slide).paddingTop)
        requireView().findViewById<AppCompatImageView>(R.id.btnSearch).adjustForStatusBar(requireView().findViewById<AppCompatImageView>(R.id.btnSearch).paddingTop)
        setUpViews()
        doCheckUpdate()
    }

    private fun doCheckUpdate() {
        val upgradesMutableLiveData = AppUpgradeChecker.checkAppUpgrade()
        // Observed with the fragment itself as lifecycle owner, so updates stop once the fragment
        // is destroyed rather than when its view is.
        upgradesMutableLiveData.observe(this) {
            if (it.isLoading) {
                return@observe
            }
            if (it.isDownloading) {
                return@observe
            }
        }
    }

    private fun setUpViews() {
        typeWindow.listener = object : OnChannelChangedListener {
            override fun onChanged(channel: String) {
                currIndex = requireView().findViewById<ViewPager2>(R.id.vp_videos).currentItem
                // For example, a channel equal to main_box_video gives "box", one equal to
                // app_base_recreation gives "normal", and any other text gives "static".
                val newDesignedType = if (channel == getString(R.string.main_box_video)) "box" else if (channel == getString(R.string.app_base_recreation)) "normal" else "static"
                Timber.e("newDesignedType=$newDesignedType,oldDesignedType:$designedType")
                if (newDesignedType != designedType) {
                    designedType = newDesignedType
                    if (designedType=="box") {
                        requireView().findViewById<AppCompatImageView>(R.id.btn_slide).setImageResource(R.mipmap.ic_main_box_video)
                    }else if (designedType=="normal") {
                        requireView().findViewById<AppCompatImageView>(R.id.btn_slide).setImageResource(R.drawable.main_ic_recreation)
                    }else{
                        requireView().findViewById<AppCompatImageView>(R.id.btn_slide).setImageResource(R.drawable.main_icon_stereoscopic_photo)
                    }
                    // Only the static type keeps DiscoveryFragment as the first page; the other
                    // types use a recommend list for that slot, built with the new type.
                    if (designedType=="static"){
                        requireView().findViewById<ViewPager2>(R.id.vp_videos).adapter = FeedViewPagerAdapter(mutableListOf(DiscoveryFragment(),newVideoListFragment("popular", "static"),newVideoListFragment("interest", "static")))
                    }else{
                        requireView().findViewById<ViewPager2>(R.id.vp_videos).adapter = FeedViewPagerAdapter(mutableListOf(newVideoListFragment("recommend", designedType),newVideoListFragment("popular", designedType),newVideoListFragment("interest", designedType)))
                    }
                    // Set after the new adapter is attached so the index applies to the fresh page
                    // set. Every set has three pages, so any saved index stays in range.
                    requireView().findViewById<ViewPager2>(R.id.vp_videos).currentItem=currIndex
                }
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.btn_slide).onDebouncedClick {
            typeWindow.showPopupWindow(it!!)
        }

        requireView().findViewById<ViewPager2>(R.id.vp_videos).adapter = FeedViewPagerAdapter(mutableListOf(DiscoveryFragment(),newVideoListFragment("popular", "static"),newVideoListFragment("interest", "static")))
        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.tab_main), requireView().findViewById<ViewPager2>(R.id.vp_videos)) { tab, position ->
            val customView = LayoutInflater.from(requireContext()).inflate(R.layout.main_item_title_type, null)
            // Positions 2 and above both use main_page_2, and with three pages only positions 0 to
            // 2 occur.
            val title: String = when (position) {
                0 -> {
                    getString(R.string.main_page_0)
                }
                1 -> {
                    getString(R.string.main_page_1)
                }
                2 -> {
                    getString(R.string.main_page_2)
                }
                else -> {
                    getString(R.string.main_page_2)
                }
            }
            customView.findViewById<TextView>(R.id.name).text = title
            // Only the first tab shows its underline at first, matching the pager's initial page,
            // and the listener below moves the underline with selection.
            val visibility = position == 0
            customView.findViewById<View>(R.id.line).isVisible = visibility
            tab.customView = customView
        }.attach()
        requireView().findViewById<TabLayout>(R.id.tab_main).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<View>(R.id.line)?.isVisible = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<View>(R.id.line)?.isVisible = false
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<View>(R.id.line)?.isVisible = true
            }
        })
        requireView().findViewById<AppCompatImageView>(R.id.btnSearch).onDebounceClick{
            mainNavigator.showSearchPage()
            mainEventCenter.setStatus(false)
        }
    }

    /**
     * Hands out the fragment instances it was given rather than creating new ones, and is tied to
     * the fragment's lifecycle, not the view's.
     */
    inner class FeedViewPagerAdapter(private val fragments: List<Fragment>) :
        FragmentStateAdapter(childFragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    override fun needStatistic(): Boolean {
        return false
    }
}
