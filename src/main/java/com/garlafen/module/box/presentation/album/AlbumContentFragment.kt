/*
 * Shows album content management for one box device as two swipeable pages, each a list fragment
 * built from the same box and its page index. When the view is prepared, the toolbar is set up
 * first, then the pager gets its adapter. A mediator then links the tab strip to the pager, and a
 * listener shows the underline only on the selected tab.
 */
package com.garlafen.module.box.presentation.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.onDebouncedClick
import com.garlafen.module.box.R
import com.garlafen.module.box.data.BoxDevice
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AlbumContentFragment : Hilt_AlbumContentFragment() {
    /**
     * Read from the argument stored under "box", which is the key newContentFragment writes, so
     * both keys must stay identical.
     */
    private val box: BoxDevice by fragmentArgument("box")
    /**
     * Lazy, so the adapter is only built inside setUpView, when childFragmentManager and lifecycle
     * are usable.
     */
    private val vpAdapter: AlbumVPAdapter by lazy { AlbumVPAdapter() }
    override fun provideLayout(): Int? = R.layout.box_fragment_album_content
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.box_album_content_management)
        requireView().findViewById<ImageView>(R.id.right).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.back).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.back).onDebouncedClick { exitFragment() }
        setUpView()
    }

    private fun setUpView() {
        requireView().findViewById<ViewPager2>(R.id.vpContents).adapter = vpAdapter
        // The mediator builds one custom tab view per page: position 0 is labelled create, and
        // every other position is labelled favorite.
        TabLayoutMediator(
            requireView().findViewById(R.id.tabType),
            requireView().findViewById(R.id.vpContents),
        ) { tab, position ->
            val customView =
                LayoutInflater.from(requireContext()).inflate(R.layout.box_item_title_type, null)
            customView.findViewById<TextView>(R.id.name)
                .setText(getString(if (position == 0) R.string.box_tab_create else R.string.box_tab_favorite))
            // Only tab 0 starts underlined, because the listener is added after attach and only
            // tracks later selection changes.
            customView.findViewById<View>(R.id.line)
                .setVisibility(if (position == 0) View.VISIBLE else View.GONE)
            tab.setCustomView(customView)
        }.attach()

        requireView().findViewById<TabLayout>(R.id.tabType)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<View>(R.id.line)?.visibility = View.VISIBLE
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<View>(R.id.line)?.visibility = View.GONE
                }

                // Reselecting keeps the underline visible, so tapping the current tab again never
                // hides it.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<View>(R.id.line)?.visibility = View.VISIBLE
                }
            })
    }

    /**
     * An inner class so createFragment can read box; its pages belong to this fragment's child
     * fragment manager.
     */
    inner class AlbumVPAdapter : FragmentStateAdapter(childFragmentManager, lifecycle) {
        override fun getItemCount(): Int = 2

        /**
         * The position, 0 or 1, is passed on unchanged, so page order matches the tab labels
         * above.
         */
        override fun createFragment(position: Int): Fragment = newManageListFragment(box, position)

    }
}
