/*
 * Defines the five bottom navigation tabs and maps tab positions to menu item ids. MainTabs lists
 * the fragment pages for TabManager in order: feed, idea, box, message and me. Each page is keyed
 * by its bottom bar id through pagerId. The box and message pages come from other modules, so
 * their classes are looked up through ARouter paths instead of being referenced directly.
 * getItemId uses the same order as MainTabs, so a position selects the matching page.
 */
package com.garlafen.module.home.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.android.base.app.fragment.tools.FragmentInfo
import com.android.base.app.fragment.tools.TabManager
import com.garlafen.module.home.R
import com.garlafen.module.home.main.presentation.box.IdeaFragment
import com.garlafen.module.home.main.presentation.feed.FeedFragment
import com.garlafen.module.home.main.presentation.me.MeFragment

/**
 * Tab manager for main screen.
 *
 */

internal class MainTabManager(context: Context, fragmentManager: FragmentManager, containerId: Int) :
    TabManager(context, fragmentManager, MainTabs(), containerId) {

    /**
     * Index order must match the order pages are added in MainTabs, because MainFragment turns
     * positions into ids with this array.
     */
    private val itemIdArray = intArrayOf(
        R.id.main_feed, R.id.main_idea, R.id.main_box, R.id.main_message, R.id.main_me
    )

    fun getItemId(position: Int): Int {
        // Positions 0 to 4 map to ids. Any other value, such as 5 or -1, gives -1.
        return if (position >= itemIdArray.size || position < 0) {
            -1
        } else {
            itemIdArray[position]
        }
    }

    /**
     * Main tabs.
     */
    private class MainTabs : TabManager.Tabs() {
        init {
            this.add(
                FragmentInfo.PageBuilder()
                    .clazz(FeedFragment::class.java)
                    .tag(FeedFragment::class.java.name)
                    .toStack(false)
                    .pagerId(R.id.main_feed)
                    .build()
            )
            this.add(
                FragmentInfo.PageBuilder()
                    .clazz(IdeaFragment::class.java)
                    .tag(IdeaFragment::class.java.name)
                    .toStack(false)
                    .pagerId(R.id.main_idea)
                    .build()
            )
            // A Fragment instance is created through the route only to read its runtime class; the
            // route must resolve to a Fragment, or the cast throws during construction.
            val boxFragment = ARouter.getInstance()
                .build("/module_box/fragment_main")
                .navigation() as Fragment
            this.add(
                FragmentInfo.PageBuilder()
                    .clazz(boxFragment::class.java)
                    .tag(boxFragment::class.java.name)
                    .toStack(false)
                    .pagerId(R.id.main_box)
                    .build()
            )
            // The message page is the fourth entry, index 3, matching R.id.main_message in
            // itemIdArray.
            val messageFragment = ARouter.getInstance()
                .build("/module_im/fragment_home")
                .navigation() as Fragment
            this.add(
                FragmentInfo.PageBuilder()
                    .clazz(messageFragment::class.java)
                    .tag(messageFragment::class.java.name)
                    .toStack(false)
                    .pagerId(R.id.main_message)
                    .build()
            )
            this.add(
                FragmentInfo.PageBuilder()
                    .clazz(MeFragment::class.java)
                    .tag(MeFragment::class.java.name)
                    .toStack(false)
                    .pagerId(R.id.main_me)
                    .build()
            )
        }
    }
}
