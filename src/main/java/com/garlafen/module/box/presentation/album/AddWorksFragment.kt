/*
 * Lists an album's remaining works in a three-column paged grid, where the user ticks photos and
 * then sends them to boxes. onViewPrepared subscribes to BoxViewModel, builds the view and the
 * list, then starts a refresh. Each load asks for a page of works and also for the device list.
 * Device results either refill boxWindow.boxList for the confirm button or, once the left button
 * has set selectAlbum, go to boxWindow.setData. Ticks update checkedList for the bottom counter,
 * while the confirm button reads its ids from albumBinder.checkedMap.
 */
package com.garlafen.module.box.presentation.album

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.MultiTypeAdapter
import com.android.base.adapter.wrapper.WrapperAdapter
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.Fragments
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.ext.isZh
import com.app.base.widget.AppTitleLayout
import com.garlafen.module.box.R
import com.garlafen.module.box.adapter.AlbumBinder
import com.garlafen.module.box.data.AlbumContent
import com.garlafen.module.box.presentation.box.BoxViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddWorksFragment : Hilt_AddWorksFragment() {

    @Inject
    lateinit var albumBinder: AlbumBinder

    @Inject
    lateinit var boxWindow: SelectBoxWindow

    /**
     * The left button sets this to true and nothing here resets it, so every later device result
     * goes to setData instead of refilling boxList.
     */
    private var selectAlbum = false

    private val viewModel: BoxViewModel by viewModels()

    private val albumId: String by fragmentArgument("albumId")

    override fun provideLayout(): Int? {
        return R.layout.box_fragment_add_work
    }

    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter(requireContext()) }

    private val checkedList: MutableList<AlbumContent> = mutableListOf()

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // Subscribing first means the results of the refresh that autoRefresh starts arrive at
        // observers that are already registered.
        subscribeViewModel()
        setUpView()
        setUpList()
        autoRefresh()
    }

    private fun setUpView() {
        requireView().findViewById<AppTitleLayout>(R.id.atlAddWork).centerTitleText()

        requireView().findViewById<ImageView>(R.id.btnLeft).setImageResource(R.drawable.box_ic_btn_pop)

        // Chooses the Chinese or the non-Chinese confirm icon from the app's current locale.
        if (isZh(AppContext.get().getCurrLocale())) {
            requireView().findViewById<ImageView>(R.id.btnRight).setImageResource(R.drawable.box_ic_btn_confirm)
        } else {
            requireView().findViewById<ImageView>(R.id.btnRight).setImageResource(R.drawable.box_ic_btn_confirm_en)
        }

        boxWindow.setOutSideDismiss(false)

        // The counter starts at zero because nothing is checked yet.
        requireView().findViewById<TextView>(R.id.textBottom).text =
            getString(R.string.box_apply_photos_to_device, 0)
    }

    private fun setUpList() {
        albumBinder.editStatus = true
        // Toggles membership, so checkedList holds each item at most once and its size is the
        // shown count; for example, checking A, then B, then A again shows 1. contains and remove
        // depend on AlbumContent equality.
        albumBinder.onPhotoCheck = {
            if (checkedList.contains(it)) {
                checkedList.remove(it)
            } else {
                checkedList.add(it)
            }

            requireView().findViewById<TextView>(R.id.textBottom).text =
                getString(R.string.box_apply_photos_to_device, checkedList.size)
        }

        mAdapter.register(AlbumContent::class.java, albumBinder)
        val mList = requireView().findViewById<RecyclerView>(R.id.albumRvList)
        mList.layoutManager = GridLayoutManager(requireContext(), 3)
        setDataManager(mAdapter)
        // The cast throws if setupLoadMore returns something other than a WrapperAdapter; the
        // empty no-more text leaves the end-of-list footer blank.
        val mWrapper = setupLoadMore(mAdapter) as WrapperAdapter
        mWrapper.setNoMoreText("")
        mList.adapter = mWrapper

        requireView().findViewById<ImageView>(R.id.btnLeft).onDebouncedClick {
            selectAlbum = true
            viewModel.getDeviceList()
        }

        requireView().findViewById<ImageView>(R.id.btnRight).onDebouncedClick {
            // The ids come from the keys of the binder's checkedMap, not from checkedList.
            val idList = albumBinder.checkedMap.keys.toList()
            if (boxWindow.boxList.isNotEmpty()) {
                // Comma-separated album ids of all known boxes
                val boxResult = StringBuilder()
                boxWindow.boxList.forEachIndexed { index, it ->
                    // No comma is appended after the last element, so boxes "a" and "b"
                    // give "a,b".
                    if (index == boxWindow.boxList.lastIndex) {
                        boxResult.append(it.chamberAlbumId)
                    } else {
                        boxResult.append(it.chamberAlbumId + ",")
                    }
                }
                // Sends the joined box album ids, this album's id, the checked ids and 0.
                viewModel.addWorks(boxResult.toString(), albumId, idList, 0)

                lifecycleScope.launch {
                    // The fragment exits 700 ms later whatever the result of addWorks, since that
                    // result is not observed here.
                    delay(700L)
                    Fragments.exitFragment(this@AddWorksFragment, true)
                }
            }
        }
    }

    override fun onStartLoad() {
        // Load-more asks for the pager's current page, while a refresh starts again at pageStart.
        val currentPage = if (isLoadingMore) {
            pager.currentPage
        } else {
            pager.pageStart
        }

        viewModel.getRemainWorks(albumId, currentPage, pager.pageSize)

        viewModel.getDeviceList()
    }

    private fun subscribeViewModel() {
        viewModel.disparities.observe(this) {
            // The lambda ends the refresh state once handlePageDataWithoutState has taken the page
            // result.
            handlePageDataWithoutState(it) {
                refreshCompleted()
            }
        }

        viewModel.deviceList.observe(this) {
            if (selectAlbum) {
                // Hands the device list, the checked count and the album id to the window.
                boxWindow.setData(it, albumBinder.checkedMap.size, albumId)
            } else {
                // Every load, including load-more, calls getDeviceList, and each result
                // replaces the list here. The confirm button does nothing until this list is non-empty.
                boxWindow.boxList.clear()
                boxWindow.boxList.addAll(it)
            }
        }
    }
}
