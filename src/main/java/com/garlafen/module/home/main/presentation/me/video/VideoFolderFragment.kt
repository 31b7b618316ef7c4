/*
 * Shows a user's folders as a list, either collection folders or portfolio folders depending on
 * the folder type argument, and lets the owner create new ones through a popup. newFolderFragment
 * stores the arguments, which the delegated properties read back. onViewPrepared wires the adapter
 * and binders, then subscribes to MeViewModel LiveData. Every onResume and every successful create
 * calls getData, whose result arrives through the observers and replaces the whole adapter list.
 */
package com.garlafen.module.home.main.presentation.me.video

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.base.adapter.recycler.MultiTypeAdapter
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.data.models.PortfolioWorks
import com.app.base.data.models.UserInfo
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.CreateFolderPopup
import com.bilibili.boxing_impl.view.SpacesItemDecoration
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.data.CollectFolder
import com.garlafen.module.home.main.presentation.me.MeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.main_fragment_video_folder.*
import javax.inject.Inject

/**
 * Bundle keys shared by newFolderFragment and the fragmentArgument delegates, so the two sides
 * must use the same names.
 */
private const val MEDIA_TYPE = "MEDIA_TYPE"
private const val FOLDER_TYPE = "FOLDER_TYPE"
private const val FROM_USER = "FROM_USER"

/**
 * 视频文件夹
 */
fun newFolderFragment(mediaType: String, folderType: String, userInfo: UserInfo) = VideoFolderFragment().apply {
    // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold, so UserInfo
    // has to be Parcelable or Serializable.
    arguments = bundleOf(
            MEDIA_TYPE to mediaType,
            FOLDER_TYPE to folderType,
            FROM_USER to userInfo
    )
}

@AndroidEntryPoint
class VideoFolderFragment : Hilt_VideoFolderFragment() {

    @Inject
    lateinit var createPopup: CreateFolderPopup

    @Inject
    lateinit var folderItemBinder: FolderItemBinder

    @Inject
    lateinit var mainNavigator: MainNavigator

    private val viewModel: MeViewModel by viewModels()
    private val mediaType: String by fragmentArgument(MEDIA_TYPE)
    private val folderType: String by fragmentArgument(FOLDER_TYPE)
    private val userInfo: UserInfo by fragmentArgument(FROM_USER)

    /**
     * Lazy because requireContext throws before the fragment is attached; the first access happens
     * in setUpFolders.
     */
    private val portfolioItemBinder by lazy {
        PortfolioFolderBinder(requireContext())
    }
    private val folderAdapter by lazy { MultiTypeAdapter(requireContext()) }
    override fun provideLayout(): Int = R.layout.main_fragment_video_folder

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setUpFolders()
        subscribeLiveData()
    }

    private fun setUpFolders() {
        // Only "creation" picks portfolio wording; any other folder type gets the generic folder
        // wording, and the same test drives the popup texts below.
        textCreateFolder.text = getString(if (folderType == "creation") R.string.main_create_portfolio_folder else R.string.main_create_new_folder)
        // Only the owner of the folders may create new ones
        btn_create_folder.isVisible = userInfo.id.toString() == AppContext.appDataSource().user().userId
        btn_create_folder.onDebouncedClick {
            // The callback is reassigned on every click, before the popup is shown, so a confirm
            // creates a portfolio or a folder to match this fragment's folder type.
            createPopup.onConfirm = { input, isOpen ->
                if (folderType == "creation") {
                    viewModel.createOrUpdatePortfolio(isPubliclyVisible = isOpen, title = input)
                } else {
                    viewModel.createOrUpdateFolder(mediaType, isPubliclyVisible = isOpen, title = input)
                }
            }
            val popTitle = getString(if (folderType == "creation") R.string.main_create_portfolio else R.string.main_create_folder)
            createPopup.setTitle(popTitle)
            val inputHint = getString(if (folderType == "creation") R.string.main_input_portfolio_name else R.string.main_input_folder_name)
            createPopup.setHintText(inputHint)
            val inputName = getString(if (folderType == "creation") R.string.main_portfolio_name else R.string.main_folder_name)
            createPopup.setNameText(inputName)
            // For example, mediaType "box" or folderType "collection" passes true, while a
            // "creation" folder with any other media type passes false.
            createPopup.setPublicity(mediaType == "box" || folderType == "collection")
            createPopup.showPopupWindow()
        }
        // The shared adapter picks a binder by item class: CollectFolder records come from
        // folders, PortfolioWorks items from portfolioFolders.
        folderAdapter.register(CollectFolder::class.java, folderItemBinder)
        folderAdapter.register(PortfolioWorks::class.java, portfolioItemBinder)
        folderItemBinder.onMore = { folder ->
            mainNavigator.showFolderDetailFragment(folderType, userInfo, folder.id, folder.name, folder.publiclyVisible, mediaType)
        }
        portfolioItemBinder.onMore = {
            mainNavigator.showFolderDetailFragment(folderType, userInfo, it.id, it.name ?: "", it.isPubliclyVisible, mediaType)
        }
        rvFolders.layoutManager = LinearLayoutManager(requireContext())
        // The guard keeps a second spacing decoration from being stacked when the view is prepared
        // again on a RecyclerView that already has one.
        if (rvFolders.itemDecorationCount == 0) {
            rvFolders.addItemDecoration(SpacesItemDecoration(Sizes.dip(10)))
        }
        rvFolders.adapter = folderAdapter
    }

    private fun getData() {
        // Only "collection" loads collect folders; every other type, including "creation", loads
        // works with fixed arguments.
        if (folderType == "collection") {
            viewModel.getPersonCollectFolders(mediaType, 1, 100, userInfo.id.toString())
        } else {
            viewModel.getMyWorks("portfolio", 1, 100, userInfo, 52)
        }
    }

    private fun subscribeLiveData() {
        viewModel.folders.observe(this) {
            // Each emission replaces the entire list, so stale items from the other folder kind do
            // not linger.
            folderAdapter.setDataSource(it.records.toMutableList())
        }
        viewModel.portfolioFolders.observe(this) {
            folderAdapter.setDataSource(it.toMutableList())
        }
        viewModel.folderActResult.observe(this) {
            // A false result is ignored; a true one shows the success tip and reloads, so the new
            // folder appears.
            if (it) {
                TipsManager.showMessage(R.string.main_create_success)
                getData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is refetched on every resume, so it reflects changes made while another screen
        // was in front.
        getData()
    }

}
