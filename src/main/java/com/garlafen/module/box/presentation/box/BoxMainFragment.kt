/*
 * Shows a horizontal pager with one page per device, a fixed leading page and a trailing add page,
 * plus an icon indicator that gets one icon per page. The fragment asks the view model for devices
 * when its view is prepared, and again whenever a "box_list_updated" message arrives. Each list it
 * receives is mapped to page fragments and passed to the inner adapter, which rebuilds pages and
 * icons together. The adapter is created in onViewPrepared, so the observers registered in
 * onCreate depend on LiveData delivering values only once the fragment is started.
 */
package com.garlafen.module.box.presentation.box

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.android.base.utils.android.views.Resources
import com.app.base.push.PushEventCenter
import com.garlafen.module.box.R
import com.viewpagerindicator.IconPageIndicator2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BoxMainFragment : Hilt_BoxMainFragment() {

    /**
     * Fixed pages that are copied into the adapter before the device pages are added; nothing here
     * changes this list, so every rebuild reuses the same instances.
     */
    private val fragments: MutableList<Fragment> = mutableListOf(MinusPageFragment())
    private lateinit var mAdapter: MyAdapter
    private val viewModel: BoxViewModel by viewModels()
    /**
     * A single add page instance shared across rebuilds, so its hashCode-based item id stays the
     * same and the pager keeps it.
     */
    private val addDeviceFragment: AddBoxPageFragment by lazy {
        AddBoxPageFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeViewModel()
    }

    override fun provideLayout(): Int? = R.layout.box_fragment_main

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        mAdapter = MyAdapter()
        findViewById<ViewPager2>(R.id.vpBoxes).adapter = mAdapter
        // Until a list arrives, the indicator shows only the fixed icons.
        mAdapter.initIndicator()
        viewModel.getDeviceList()
    }

    private fun subscribeViewModel() {
        viewModel.deviceList.observe(this) {
            mAdapter.setDataChange(it.map { device ->
                newBoxDevicePageFragment(device)
            }.toMutableList())
            // Keeps every page alive off screen; a rebuild always leaves at least the fixed and
            // add pages, so the value is at least 2, and two devices give 4.
            findViewById<ViewPager2>(R.id.vpBoxes).offscreenPageLimit = mAdapter.itemCount
        }
        // Reloads the list when another screen signals a change, as DeviceGroupFragment does from
        // its back button.
        PushEventCenter.receiverMessage<Unit>("box_list_updated").observe(this) {
            viewModel.getDeviceList()
        }
    }

    inner class MyAdapter :
        FragmentStateAdapter(childFragmentManager, lifecycle) {

        /**
         * Starts as a copy of the fixed pages only, so before the first list arrives the pager
         * shows just those.
         */
        private val fragmentList: ArrayList<Fragment> = ArrayList(fragments)
        private val mustList: List<Int> =
            mutableListOf(R.drawable.box_ic_menu_minus, R.drawable.box_ic_menu_add)  // 必显示的图标
        private val icons: ArrayList<Int> = ArrayList<Int>()

        fun initIndicator() {
            findViewById<IconPageIndicator2>(R.id.iconIndicator).setSelectColor(
                Resources.getColorCompat(this@BoxMainFragment, R.color.colorAccent)
            )
            findViewById<IconPageIndicator2>(R.id.iconIndicator).notifyDataSetChanged(mustList)
            findViewById<IconPageIndicator2>(R.id.iconIndicator).setViewPager2(findViewById<ViewPager2>(R.id.vpBoxes))
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        /**
         * Pages are rebuilt as devices first, then any fixed pages, then the add page last. For
         * example, two devices give [dev0, dev1, apps, add], and the icons are rebuilt in the same
         * order.
         */
        fun setDataChange(list: List<Fragment>) {
            fragmentList.clear()
            fragmentList.addAll(fragments)
            if (list.isNotEmpty()) {
                fragmentList.addAll(0, list)
            }
            // An empty list gives [fixed, add], which is two pages.
            fragmentList.add(addDeviceFragment)
            createShowIcons(list)
            // Full refresh; the adapter then checks the old ids against containsItem to decide
            // which fragments to drop.
            notifyDataSetChanged()
        }

        override fun getItemId(position: Int): Long {
            if (fragmentList.isEmpty()) {
                return position.toLong()
            }
            // Ids come from the fragment instance, so device pages, which are built anew for each
            // list, get new ids and their old fragments are removed, while the fixed and add pages
            // keep theirs.
            return fragmentList[position].hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            // Must agree with getItemId: an id is live only if some current fragment has that
            // hashCode.
            return fragmentList.any { it.hashCode().toLong() == itemId }
        }

        /**
         * One normal icon is placed before the fixed icons for each device, so two devices give
         * [normal, normal, apps, add].
         */
        private fun createShowIcons(list: List<Fragment>) {
            icons.clear()
            icons.addAll(mustList)
            // Three devices give [normal, normal, normal, minus, add], which is five icons for
            // five pages.
            if (list.size > 0) {
                for (i in 0 until list.size) {
                    icons.add(0,  R.drawable.box_ic_menu_normal)
                }
            }
            findViewById<IconPageIndicator2>(R.id.iconIndicator).notifyDataSetChanged(icons)
        }
    }
}
