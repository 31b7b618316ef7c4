/*
 * Shows one box device's album contents as a paged three-column grid, with an item count at the
 * bottom and two header buttons that switch between normal and edit mode. In normal mode the left
 * button enters edit mode and the right button opens an add page, for works when type is 0 and for
 * collections otherwise. In edit mode the left button cancels and the right button deletes the
 * checked items. Edit state lives on the injected AlbumBinder in editStatus and checkedMap; the
 * fragment flips that state and then redraws the grid through the binder's adapter. Pages are
 * requested through BoxViewModel.getAlbumPhotos, and each albumContents result resets the count
 * and feeds the pager.
 */
package com.garlafen.module.box.presentation.album

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.base.adapter.recycler.ItemOffsetDecoration
import com.android.base.adapter.recycler.MultiTypeAdapter
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.ext.isZh
import com.garlafen.module.box.BoxNavigator
import com.garlafen.module.box.R
import com.garlafen.module.box.adapter.AlbumBinder
import com.garlafen.module.box.data.AlbumContent
import com.garlafen.module.box.data.BoxDevice
import com.garlafen.module.box.presentation.box.BoxViewModel
import com.qmuiteam.qmui.kotlin.dip

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ManageListFragment :
    Hilt_ManageListFragment() {

    override fun provideLayout() = R.layout.box_fragment_album_list

    @Inject
    lateinit var albumBinder: AlbumBinder

    @Inject
    lateinit var mNavigator: BoxNavigator

    private val viewModel: BoxViewModel by viewModels()

    private val box by fragmentArgument<BoxDevice>("box")

    private val type by fragmentArgument<Int>("type")

    private val mAdapter by lazy {
        MultiTypeAdapter(requireContext())
    }

    /**
     * Count shown in the bottom label. It is replaced by the server total on each result and
     * lowered by one for each item deleted here, so the label changes before any reload.
     */
    private var mSize = 0

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        subscribeViewModel()
        setUpView()
        setUpList()
    }


    private fun setUpView() {
        setNormalMode()
        // Both buttons are visible only when isManager equals 1. Any other value hides them, so
        // edit mode cannot be entered.
        val showAdd = box.isManager == 1
        requireView().findViewById<ImageView>(R.id.btnLeft).visibility =
            if (!showAdd) View.GONE else View.VISIBLE
        requireView().findViewById<ImageView>(R.id.btnRight).visibility = if (!showAdd)
            View.GONE else View.VISIBLE
        requireView().findViewById<ImageView>(R.id.btnLeft).onDebouncedClick {
            // When editStatus is false the grid is in normal mode, and this button switches it to
            // edit mode. Otherwise the button leaves edit mode without sending any removal.
            if (!albumBinder.editStatus) {
                removeList()
            } else {
                albumBinder.editStatus = false
                albumBinder.adapter.notifyDataSetChanged()
                setNormalMode()
            }
        }
        requireView().findViewById<ImageView>(R.id.btnRight).onDebouncedClick {
            if (albumBinder.editStatus) {
                // Comma-separated ids of the checked contents
                val ids = StringBuilder()
                // The ids are joined by commas with no trailing comma: only the key equal to the
                // last pair's key is written bare, so keys a, b, c give "a,b,c". With an empty map
                // the loop body never runs, so ids stays empty.
                val lastKey = albumBinder.checkedMap.toList()
                albumBinder.checkedMap.forEach {
                    if (it.key == lastKey.last().first) {
                        ids.append(it.key)
                    } else {
                        ids.append("${it.key},")
                    }
                }
                // Each checked item is removed from the grid at once and mSize drops by one per
                // item, so the grid and the count update before removeContents is sent.
                albumBinder.checkedMap.forEach {
                    mAdapter.remove(item = it.value)
                    mSize--
                }
                updateSize()
                viewModel.removeContents(ids.toString(), type)
                albumBinder.editStatus = false
                albumBinder.adapter.notifyDataSetChanged()
                setNormalMode()
            } else {
                // Type 0 opens the my-work add page. Any other value opens the collection add
                // page. Both pages receive the box's chamberAlbumId.
                if (type == 0) mNavigator.addMyWorkPage(box.chamberAlbumId)
                else mNavigator.addCollectionPage(box.chamberAlbumId)
            }
        }
    }

    private fun setUpList() {
        // Items of class AlbumContent are drawn by the injected AlbumBinder, which is the same
        // object that holds editStatus and checkedMap.
        mAdapter.register(AlbumContent::class.java, albumBinder)
        requireView().findViewById<RecyclerView>(R.id.albumRvList).apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            // The check keeps offsets from stacking when the RecyclerView already carries a
            // decoration.
            if (this.itemDecorationCount == 0) {
                val bitSize = dip(5f)
                this.addItemDecoration(ItemOffsetDecoration(bitSize))
            }
        }.also {
            setDataManager(mAdapter)
            // The RecyclerView gets the adapter returned by setupLoadMore around mAdapter, and
            // setDataManager makes mAdapter the target of incoming pages.
            it.adapter = setupLoadMore(mAdapter)
        }
    }

    override fun onResume() {
        super.onResume()
        // A running load-more asks for currentPage; otherwise each resume requests pageStart and
        // so reloads from the first page. onStartLoad builds the same request.
        val page = when {
            isLoadingMore() -> pager.currentPage
            else -> pager.pageStart
        }
        viewModel.getAlbumPhotos(box.chamberAlbumId, type, page, pager.pageSize)
    }

    override fun onStartLoad() {
        val page = when {
            isLoadingMore() -> pager.currentPage
            else -> pager.pageStart
        }
        viewModel.getAlbumPhotos(box.chamberAlbumId, type, page, pager.pageSize)
    }

    private fun subscribeViewModel() {
        viewModel.albumContents.observe(this) {
            // The server total replaces any locally decremented count.
            mSize = it.total
            updateSize()
            // The page is handed on together with a callback that ends the refresh through
            // refreshCompleted.
            handlePageDataWithoutState(it) {
                refreshCompleted()
            }
        }
    }

    private fun updateSize() {
        requireView().findViewById<TextView>(R.id.textBottom).text =
            if (type == 0) getString(R.string.box_content_number, mSize)
            else getString(R.string.box_favorite_number, mSize)
    }

    private fun removeList() {
        albumBinder.editStatus = true
        albumBinder.adapter.notifyDataSetChanged()
        // A Chinese locale gets the cancel and confirm icons; every other locale gets the _en
        // variants.
        if (AppContext.get().currLocale.isZh()) {
            requireView().findViewById<ImageView>(R.id.btnLeft).setImageResource(R.drawable.box_ic_btn_cancel)
            requireView().findViewById<ImageView>(R.id.btnRight).setImageResource(R.drawable.box_ic_btn_confirm)
        } else {
            requireView().findViewById<ImageView>(R.id.btnLeft).setImageResource(R.drawable.box_ic_btn_cancel_en)
            requireView().findViewById<ImageView>(R.id.btnRight)
                .setImageResource(R.drawable.box_ic_btn_confirm_en)
        }
    }

    private fun setNormalMode() {
        // Restores the minus and add icons. This runs at setup and whenever edit mode ends.
        requireView().findViewById<ImageView>(R.id.btnLeft).setImageResource(R.drawable.box_ic_btn_minus)
        requireView().findViewById<ImageView>(R.id.btnRight).setImageResource(R.drawable.box_ic_btn_add)
    }
}
