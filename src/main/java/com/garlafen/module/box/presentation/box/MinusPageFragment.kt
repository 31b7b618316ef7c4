/*
 * Shows the user's box apps in a list and lets them switch an edit mode where each app's
 * subscription can be changed. In onCreate the fragment subscribes to SubAppViewModel and starts
 * the first load. Every list the view model posts replaces the adapter's data. The right toolbar
 * icon flips the shared flag on appItemBinder, swaps the icon and redraws the rows. Toggling a row
 * in edit mode goes through the binder's callback to the view model, which reloads the list and so
 * refreshes the adapter again.
 */
package com.garlafen.module.box.presentation.box

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.onDebouncedClick
import com.garlafen.module.box.BoxNavigator
import com.garlafen.module.box.R
import com.garlafen.module.box.adapter.MinusAppItemBinder
import com.garlafen.module.box.adapter.MinusGroupAlbumItemBinder
import com.garlafen.module.box.adapter.MinusMoreItemBinder
import com.garlafen.module.box.adapter.MinusPersonalAlbumItemBinder
import com.garlafen.module.box.data.BoxAppsWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MinusPageFragment : Hilt_MinusPageFragment() {
    @Inject
    lateinit var appItemBinder: MinusAppItemBinder

    @Inject
    lateinit var groupAlbumItemBinder: MinusGroupAlbumItemBinder

    @Inject
    lateinit var personalAlbumItemBinder: MinusPersonalAlbumItemBinder

    @Inject
    lateinit var moreItemBinder: MinusMoreItemBinder

    @Inject
    lateinit var boxNavigator: BoxNavigator

    private val viewModel: SubAppViewModel by viewModels()
    /**
     * Built lazily because createAdapter looks up rvBoxItems through requireView, so its first use
     * must come after the view exists.
     */
    private val mAdapter by lazy { createAdapter() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer uses the fragment itself as lifecycle owner, and the first load is
        // requested here, before any view is created.
        subscribeViewModel()
    }

    override fun provideLayout(): Int? = R.layout.box_page_minus

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.box_app_title)
        // Starts outside edit mode, so the white edit icon is shown first.
        changeStatus(false)
        val rightIcon = requireView().findViewById<ImageView>(R.id.right)
        // Toggles the edit mode of the app list
        rightIcon.onDebouncedClick {
            appItemBinder.isShowStatus = !appItemBinder.isShowStatus
            changeStatus(appItemBinder.isShowStatus)
            // A full refresh is needed because isShowStatus is read by the binder for every row,
            // not just one.
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun createAdapter(): BaseAdapter<BoxAppsWrapper> {
        val rvBoxItems: RecyclerView = requireView().findViewById(R.id.rvBoxItems)
        return BaseAdapter<BoxAppsWrapper>(rvBoxItems, 5).apply {
            setBinder(appItemBinder)
            // Row taps open the detail page for the tapped app.
            appItemBinder.onItemClick = {
                boxNavigator.showAppDetailPage(it)
            }
            // Status changes from a row go to the view model, which then posts a fresh list.
            appItemBinder.onNeedDataChange = {
                viewModel.changeBoxAppStatus(it)
            }
        }
    }

    private fun subscribeViewModel() {
        viewModel.liveData.observe(this) {
            // liveData carries Any, so only List values are accepted; the cast does not check the
            // element type.
            if (it is List<*>) {
                mAdapter.setDataSource(it as MutableList<BoxAppsWrapper>)
            }

        }

        viewModel.getAllAppList()
    }

    private fun changeStatus(status: Boolean) {
        if (status) {
            requireView().findViewById<ImageView>(R.id.right).setImageResource(R.drawable.box_app_done)
        } else {
            // The edit icon is tinted white; if the drawable cannot be loaded, the icon is left
            // unchanged.
            val drawable = Resources.getDrawableCompat(this, R.drawable.base_svg_edit)
            if (drawable != null) {
                DrawableCompat.setTint(drawable, Color.WHITE)
                requireView().findViewById<ImageView>(R.id.right).setImageDrawable(drawable)
            }
        }

    }



}
