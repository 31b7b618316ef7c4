/*
 * Shows two device-list pages under tabs and, when the user leaves through the back button, posts
 * "box_list_updated" so the box list screen reloads its devices.
 */
package com.garlafen.module.box.presentation.box

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.push.PushEventCenter
import com.garlafen.module.box.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeviceGroupFragment : Hilt_DeviceGroupFragment() {
    override fun provideLayout(): Int? = R.layout.box_fragment_page_tab
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Page order decides the tab labels below: the page built with 1 is labelled box_tab_me,
        // and the one built with 0 is labelled box_tab_join.
        val fragmentList = listOf(
            newDeviceListFragment(1),
            newDeviceListFragment(0),
        )

        val adapter = ViewPagerAdapter(fragmentList, childFragmentManager, lifecycle)
        findViewById<ViewPager2>(R.id.viewPager).adapter = adapter
        findViewById<ImageView>(R.id.back).onDebouncedClick {
            // Sent before exiting so that BoxMainFragment's observer refreshes the device list.
            PushEventCenter.pushMessage<Unit>(Unit, "box_list_updated")
            exitFragment()
        }

        // Attached after the pager has its adapter, because TabLayoutMediator.attach fails on a
        // pager without one.
        TabLayoutMediator(findViewById<TabLayout>(R.id.titleTab), findViewById<ViewPager2>(R.id.viewPager)) { tab, position ->
            tab.text = if (position == 0) getString(R.string.box_tab_me) else getString(R.string.box_tab_join)
        }.attach()
    }
}
