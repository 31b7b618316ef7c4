/*
 * Builds the bottom navigation screen: a MainTabManager swaps child fragments inside
 * flMainContainer, and the BottomNavigationView item listener drives it. Selecting the me tab
 * clears the stored "me_is_update" flag and hides its badge. Selecting the box tab broadcasts
 * "box_list_updated" through PushEventCenter. A separate box button and MainActivity both switch
 * tabs by position through selectTabAtPosition, which maps positions to menu ids. Tab state is
 * saved through the tab manager.
 */
package com.garlafen.module.home.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.data.app.StorageManager
import com.app.base.push.PushEventCenter
import com.pelredex.common.ui.round.RoundLinearLayout
import com.garlafen.module.home.R
import com.garlafen.module.home.main.common.MainEventCenter
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment() {

    @Inject
    lateinit var eventCenter: MainEventCenter

    @Inject
    lateinit var storageManager: StorageManager

    private lateinit var tabManager: MainTabManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeEvents()
    }

    override fun provideLayout() = R.layout.main_fragment_root



    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        initViews(savedInstanceState)
    }

    private fun initViews(savedInstanceState: Bundle?) {
        // Tabs live in the child fragment manager, so they belong to this fragment; setup receives
        // the saved state so tabs can be restored after recreation.
        tabManager = MainTabManager(requireContext(), childFragmentManager, R.id.flMainContainer)
        tabManager.setup(savedInstanceState)
        requireView().findViewById<BottomNavigationView>(R.id.mainBottomBar)
            .setOnNavigationItemSelectedListener { item ->
                if (item.itemId == R.id.main_me) {
                    // The flag is cleared before the badge is hidden, so the badge stays hidden
                    // when the view is rebuilt; an empty string is posted to statusLiveData.
                    AppContext.storageManager().userStorage().putBoolean("me_is_update", false)
                    val meType = requireView().findViewById<BottomNavigationView>(R.id.mainBottomBar)
                        .getOrCreateBadge(R.id.main_me)
                    meType?.isVisible = false
                    eventCenter.statusLiveData.postValue("")
                }
                if (item.itemId == R.id.main_box) {
                    PushEventCenter.pushMessage(Unit, "box_list_updated")
                }
                tabManager.selectTabById(item.itemId)
                // The separate box icon mirrors whether the box item is the current selection, so
                // it is deselected when any other tab is chosen.
                requireView().findViewById<AppCompatImageView>(R.id.ivTabBox).isSelected = item.itemId == R.id.main_box
                // Returning true accepts the selection, so the bar highlights the tapped item.
                true
            }
        // Badge on the "me" tab is shown while the stored update flag is set.
        val meType = requireView().findViewById<BottomNavigationView>(R.id.mainBottomBar)
            .getOrCreateBadge(R.id.main_me)

        // The stored flag defaults to false, so the badge stays hidden until something stores
        // true.
        meType?.isVisible = AppContext.storageManager().userStorage().getBoolean("me_is_update",false)

        requireView().findViewById<RoundLinearLayout>(R.id.llTabBox).onDebouncedClick {
            // The box button goes through setSelectedItemId, so the item listener above also runs
            // for the box tab.
            selectTabAtPosition(2)
            requireView().findViewById<AppCompatImageView>(R.id.ivTabBox).isSelected = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // tabManager is lateinit and is only created in onViewPrepared.
        tabManager.onSaveInstanceState(outState)
    }

    /**
     * Selects the bottom bar item of the tab at [pagePosition].
     */
    fun selectTabAtPosition(pagePosition: Int) {
        // Positions outside 0..5 are ignored. For position 5, getItemId returns -1. Exceptions,
        // such as requireView throwing when no view exists, are logged and swallowed.
        if (pagePosition in 0..5) {
            try {
                val view =
                    requireView().findViewById<BottomNavigationView>(R.id.mainBottomBar)
                view.setSelectedItemId(tabManager.getItemId(pagePosition))
            } catch (e: Exception) {
                Timber.d(e, "selectTabAtPosition page=$pagePosition")
            }
        }
    }

    private fun subscribeEvents() {


    }

    override fun needStatistic() = false
}
