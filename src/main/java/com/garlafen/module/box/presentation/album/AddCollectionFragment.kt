/*
 * Shows a paged list of collection folders for one album and lets the user pick items to add or
 * remove, then apply the picks to chosen devices. Data flows through BoxViewModel: onStartLoad
 * requests a page of remaining collections plus the device list, and LiveData observers push
 * results into the list adapter and the injected SelectBoxWindow. Folder items record picks in
 * addList and removeList, and the bottom text shows the count of distinct ids across both lists.
 * On confirm, the chosen boxes' chamberAlbumId values are joined with commas and sent to
 * addCollects with the album id and the add and remove lists. A true result shows a message and
 * closes the fragment.
 */
package com.garlafen.module.box.presentation.album

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.adapter.wrapper.WrapperAdapter
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.data.setOpenJSONLog
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.ext.isZh
import com.app.base.widget.AppTitleLayout
import com.app.base.widget.dialog.TipsManager
import com.garlafen.module.box.R
import com.garlafen.module.box.adapter.CollectionFolderItem
import com.garlafen.module.box.data.MyCollection
import com.garlafen.module.box.data.UploadCollect
import com.garlafen.module.box.presentation.box.BoxViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddCollectionFragment : Hilt_AddCollectionFragment() {

    @Inject
    lateinit var boxWindow: SelectBoxWindow

    /**
     * Stays false until the left button is pressed; after that, every device list result goes to
     * boxWindow.setData instead of replacing boxList.
     */
    private var selectAlbum = false

    private val viewModel: BoxViewModel by viewModels()

    /**
     * Read from the arguments bundle under the "albumId" key, which newAddCollectionFragment sets.
     */
    private val albumId by fragmentArgument<String>("albumId")

    /**
     * Lazy because createAdapter calls requireView, so it must first be touched after the view
     * exists, as setUpList does.
     */
    private val mAdapter by lazy {
        createAdapter()
    }

    override fun provideLayout(): Int? {
        return R.layout.box_fragment_add_work
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setOpenJSONLog(true)
        subscribeViewModel()
        setUpView()
        setUpList()
        autoRefresh()
    }

    private fun setUpView() {
        requireView().findViewById<AppTitleLayout>(R.id.atlAddWork).centerTitleText()
        requireView().findViewById<ImageView>(R.id.btnLeft).setImageResource(R.drawable.box_ic_btn_pop)
        if (AppContext.get().currLocale.isZh) {
            requireView().findViewById<ImageView>(R.id.btnRight)
                .setImageResource(R.drawable.box_ic_btn_confirm)
        } else {
            requireView().findViewById<ImageView>(R.id.btnRight)
                .setImageResource(R.drawable.box_ic_btn_confirm_en)
        }

        boxWindow.setOutSideDismiss(false)

        requireView().findViewById<ImageView>(R.id.btnLeft).onDebouncedClick {
            // Refetches devices with the flag set, so the observer passes them to
            // boxWindow.setData along with the current selection count.
            selectAlbum = true
            viewModel.getDeviceList()
        }
        requireView().findViewById<ImageView>(R.id.btnRight).onDebouncedClick {
            // Joins ids with commas and no trailing separator, so boxes with ids 3 and 7 give
            // "3,7".
            if (boxWindow.boxList.isNotEmpty()) {
                val ids = StringBuilder()
                boxWindow.boxList.forEachIndexed { index, box ->
                    if (index == boxWindow.boxList.lastIndex) {
                        ids.append(box.chamberAlbumId)
                    } else {
                        ids.append(box.chamberAlbumId + ",")
                    }
                }
                createBody(ids.toString())
            } else {
                // With no boxes, only the hint is shown and nothing is sent.
                TipsManager.showMessage(getString(R.string.box_hint_select_album))
            }
        }
    }

    private fun setUpList() {
        setDataManager(mAdapter)

        val view = setupLoadMore(mAdapter)
        (view as WrapperAdapter).setNoMoreText("")
        requireView().findViewById<RecyclerView>(R.id.albumRvList).adapter = view
    }

    override fun onStartLoad() {
        getData()
    }

    private fun getData() {
        // First loads and refreshes ask for pager.pageStart, while load-more asks for
        // pager.currentPage, always nine items per page.
        pager.pageSize = 9
        val pageIndex = if (isLoadingMore()) {
            pager.currentPage
        } else {
            pager.pageStart
        }
        viewModel.getRemainCollections(albumId, pageIndex, pager.pageSize)
        // Devices are refetched with every page load; while selectAlbum is false, this replaces
        // boxList with the result.
        viewModel.getDeviceList()
    }

    private fun createAdapter(): BaseAdapter<MyCollection> {
        val adapter = BaseAdapter<MyCollection>(requireView().findViewById<RecyclerView>(R.id.albumRvList))
        val folderItem = CollectionFolderItem(requireContext())
        // Any show-status change redraws the whole list.
        folderItem.onShowStatusChanged = {
            mAdapter.notifyDataSetChanged()
        }
        folderItem.onSelectPhoto = {
            requireView().findViewById<TextView>(R.id.textBottom).text = getString(R.string.box_apply_photos_to_device,
                getSelectSize()
            )
        }
        // The updated folder comes back through loadMoreLiveData, and only that element is
        // redrawn.
        folderItem.onLoadMore = {
            viewModel.loadMoreCollections(albumId, it)
        }
        // Resets the folder to page 1, drops its loaded pages and redraws just that folder.
        folderItem.onCancelMore = {
            it.pageIndex = 1
            it.clearPageData()
            adapter.notifyElementChanged(it)
        }
        adapter.setBinder(folderItem)
        return adapter
    }

    private fun createBody(uploadIds: String) {
        val list = mAdapter.list

        val addCollect = mutableListOf<UploadCollect>()
        val removeCollect = mutableListOf<UploadCollect>()

        // A folder marked exist is sent as one UploadCollect(true, id) instead of its addList, and
        // every folder's removals are sent with duplicate ids dropped; addList ids 4, 4, 5 add two
        // entries.
        list.forEach { folder ->
            if (folder.exist) {
                addCollect += UploadCollect(true, folder.id)
            } else {
                addCollect += folder.addList.distinctBy { it.id }
            }
            removeCollect += folder.removeList.distinctBy { it.id }
        }
        viewModel.addCollects(uploadIds, albumId, addCollect, removeCollect)
    }

    private fun subscribeViewModel() {
        viewModel.collections.observe(this) { data ->
            handlePageDataWithoutState(data) {
                // refreshCompleted is the block handed to handlePageDataWithoutState for each page
                // result.
                refreshCompleted()
            }
        }
        viewModel.deviceList.observe(this) { list ->
            if (selectAlbum) {
                boxWindow.setData(list, getSelectSize(), albumId)
            } else {
                // Until the picker has been opened, fetched devices go straight into the box list
                boxWindow.boxList.clear()
                boxWindow.boxList.addAll(list)
            }
        }
        viewModel.addCollectionRes.observe(this) {
            // A false result does nothing, and the fragment stays open.
            if (it) {
                TipsManager.showMessage(R.string.add_success)
                exitFragment()
            }
        }
        viewModel.loadMoreLiveData.observe(this) {
            mAdapter.notifyElementChanged(it)
        }
    }

    /**
     * Duplicates are dropped within each folder's list only, so add ids 1, 1, 2 plus remove id 3
     * give 3, and an id picked in two folders counts twice.
     */
    private fun getSelectSize(): Int {
        var count = 0
        mAdapter.list.forEach {
            count += it.addList.distinctBy { a -> a.id }.size
            count += it.removeList.distinctBy { r -> r.id }.size
        }
        return count
    }

}
