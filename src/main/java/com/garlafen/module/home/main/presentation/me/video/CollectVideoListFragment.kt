/*
 * Shows the works inside one folder, or one flat list of a user's creations, in a two-column
 * staggered grid that loads more items as the user scrolls. The arguments built by
 * newCollectVideoList decide which view-model query getData sends, and every result stream from
 * the view model updates the count label and feeds the adapter. Two binders draw collected items
 * and portfolio items; their callbacks open detail screens or, for the list's owner, ask for
 * confirmation and request removal, after which the list reloads. The owner of an editable folder
 * also gets a menu to rename the folder, change its visibility or delete it.
 */
package com.garlafen.module.home.main.presentation.me.video

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.base.adapter.recycler.MultiTypeAdapter
import com.android.base.app.fragment.tools.clearBackStack
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.app.fragment.tools.nullableFragmentArgument
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.data.app.AppDataSource
import com.app.base.data.models.BaseWorks
import com.app.base.data.models.CollectWorks
import com.app.base.data.models.PortfolioWorks
import com.app.base.data.models.UserInfo
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.push.PushEventCenter
import com.app.base.widget.dialog.DialogManager
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.CreateFolderPopup
import com.app.base.window.MenuBean
import com.app.base.window.MenuWindow
import com.pelredex.common.ui.recyclerview.decoration.StaggeredItemDecoration
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.presentation.me.MeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.main_fragment_collect_video_list.view.*
import javax.inject.Inject

/**
 * Bundle keys used by newCollectVideoList. The argument delegates below repeat the same literal
 * strings, so a key renamed in one place must be renamed in both.
 */
private const val CLEAR_BACK_STACK = "CLEAR_BACK_STACK"
private const val DESIGNED_TYPE = "DESIGNED_TYPE"
private const val FOLDER_ID = "FOLDER_ID"
private const val FOLDER_NAME = "FOLDER_NAME"
private const val FOLDER_TYPE = "FOLDER_TYPE"
private const val FROM_USER = "FROM_USER"
private const val IS_PUBLIC = "IS_PUBLIC"

/**
 * folderId may be left null only when folderType is not "collection" and mediaType is "box" or
 * "normal"; any other combination reaches folderId!! in getData and throws. clearBackStack makes
 * back navigation empty the whole activity back stack instead of leaving only this screen.
 */
fun newCollectVideoList(
    folderType: String,
    userInfo: UserInfo,
    folderId: String? = null,
    folderName: String? = null,
    folderPublic: Boolean,
    mediaType: String,
    clearBackStack: Boolean = false
): CollectVideoListFragment {
  return CollectVideoListFragment().apply {
    arguments = bundleOf(
        FOLDER_TYPE to folderType,
        FROM_USER to userInfo,
        FOLDER_ID to folderId,
        FOLDER_NAME to folderName,
        IS_PUBLIC to folderPublic,
        DESIGNED_TYPE to mediaType,
        CLEAR_BACK_STACK to clearBackStack
    )
  }
}

@AndroidEntryPoint
class CollectVideoListFragment : Hilt_CollectVideoListFragment() {
    @Inject
    lateinit var appDataSource: AppDataSource

    private val viewModel: MeViewModel by viewModels()
    private val folderType: String by fragmentArgument("FOLDER_TYPE")
    private val userInfo: UserInfo by fragmentArgument("FROM_USER")
    private val folderId: String? by nullableFragmentArgument("FOLDER_ID")
    /**
     * Declared var so the edit popup can store the new name; the title shown after a successful
     * edit is read from here.
     */
    private var folderName: String? by nullableFragmentArgument("FOLDER_NAME")
    private val mediaType: String by fragmentArgument("DESIGNED_TYPE")

    @Inject
    lateinit var editPopup: CreateFolderPopup

    /**
     * Written back by the edit popup so that reopening it presets the checkbox to the last chosen
     * visibility.
     */
    private var isPublic: Boolean by fragmentArgument("IS_PUBLIC")

    private var clearBackStack: Boolean by fragmentArgument("CLEAR_BACK_STACK")


    @Inject
    lateinit var portfolioItemBinder: PortfolioItemBinder

    @Inject
    lateinit var folderItemBinder: CollectVideoItemBinder

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val videoAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter(requireContext()) }

    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * Built on the first tap of the edit icon, which only appears when showRight is true.
     */
    private val mMenuWindow: MenuWindow by lazy { createMenuWindow() }

    override fun provideLayout(): Int? = R.layout.main_fragment_collect_video_list

    /**
     * Observers are registered before the list is built and before any load runs, so results from
     * getData reach the grid.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        subscribeLiveData()
        setUpView()
        setUpList()
    }

    // Only the owner may edit, and the built-in folders are never editable.
    private fun showRight(): Boolean {
        // Compares the viewed user's id with the signed-in user's id as strings. Example: a
        // visitor, or the owner opening collection folder "2", gets false and sees no edit icon.
        if (userInfo.id.toString() != AppContext.appDataSource().user().userId) return false
        if (folderId == "default" && folderType == "creation") return false
        if ((folderId == "1" || folderId == "2" || folderId == "3") && folderType == "collection") return false
        return true
    }

    /**
     * Built-in folders get fixed localized titles. Only collection ids "1" and "3" map to the
     * default collection name, so id "2" shows folderName, or an empty title when that is null.
     */
    private fun getTitleText(): String {
        return if (folderId == "default" && folderType == "creation") getString(R.string.main_default_portfolio)
        else if ((folderId == "1" || folderId == "3") && folderType == "collection") getString(R.string.main_default_collection)
        else folderName ?: ""
    }

    private fun setUpView() {
        // The folder title bar appears only for collection folders or for lists of static media.
        requireView().folderTitle.isVisible =
            folderType == "collection" || mediaType == "static"
        requireView().tvTitle.text = getTitleText()
        if (showRight()) {
            requireView().findViewById<ImageView>(R.id.right).visible()
            requireView().findViewById<ImageView>(R.id.right).setImageResource(R.drawable.ic_edit)
        } else {
            requireView().findViewById<ImageView>(R.id.right).gone()
        }

        requireView().back.onDebouncedClick {
            // With clearBackStack set, back empties the activity's whole back stack instead of
            // leaving only this fragment.
            if (clearBackStack) {
                requireActivity().supportFragmentManager.clearBackStack()
            } else {
                exitFragment()
            }
        }
        requireView().findViewById<ImageView>(R.id.right).onDebouncedClick {
            mMenuWindow.showPopupWindow()
        }
        // Pull-to-refresh is off; the list reloads through getData on load and on resume, and
        // through autoRefresh after edits or deletions.
        setRefreshEnable(false)

    }

    private fun setUpList() {
        portfolioItemBinder.setUserInfo(userInfo)
        // Collected items carry the target's id in modelId and its kind in collectType, so these
        // are copied into id and designedType, changing the list item itself, before navigation. A
        // "normal" item opens the looping video detail, tagged "personalCreate" in creation
        // folders and "collect" otherwise; any other kind opens the general works detail.
        folderItemBinder.callback = {
            it.id = it.modelId
            it.designedType = it.collectType
            if (it.collectType == "normal") {
                mainNavigator.openLoopVideoDetail(it,
                    if (folderType == "creation") "personalCreate" else "collect")
            } else mainNavigator.openWorksDetail(it.id, it.designedType)
        }
        portfolioItemBinder.callback = {
            if (it.designedType == "normal") mainNavigator.openLoopVideoDetail(
                it,
                if (folderType == "creation") "personalCreate" else "collect"
            )
            else mainNavigator.openWorksDetail(it.id, it.designedType)
        }
        // Only the folder owner gets the confirm dialog; for anyone else a long press does
        // nothing. A null collect type or folder id is sent as an empty string.
        folderItemBinder.longClickCallback = { collectItem ->
            if (userInfo.id.toString() == appDataSource.user().userId) {
                DialogManager.showConfirmDialog(this) {
                    setTitle(getString(R.string.dialog_title))
                    setMessage(getString(R.string.main_confirm_cancel_collection))
                    setPositiveListener {
                        it.dismiss()
                        viewModel.removeCollect(
                            collectItem.collectType ?: "",
                            collectItem.modelId,
                            userInfo.id.toString(),
                            folderId ?: ""
                        )
                    }
                }
            }
        }
        portfolioItemBinder.longClickCallback = { work ->
            if (userInfo.id.toString() == appDataSource.user().userId) {
                DialogManager.showConfirmDialog(this) {
                    setTitle(getString(R.string.dialog_title))
                    setMessage(getString(R.string.main_confirm_delete_work))
                    setPositiveListener {
                        it.dismiss()
                        // The delete call depends on the list's media type: "box" deletes a video,
                        // "normal" deletes a design, and anything else deletes a picture within
                        // this folder.
                        if (mediaType == "box") {
                            viewModel.deleteVideo(work.id)
                        } else if (mediaType == "normal") {
                            viewModel.deleteDesign(work.id)
                        } else {
                            viewModel.deletePicture(work.id, folderId ?: "")
                        }
                    }
                }
            }
        }
        // Sends each item to a binder by its runtime class, so one list can mix both kinds.
        videoAdapter.register(CollectWorks::class.java, folderItemBinder)
        videoAdapter.register(PortfolioWorks::class.java, portfolioItemBinder)
        requireView().collectRvList.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        requireView().collectRvList.addItemDecoration(StaggeredItemDecoration(Sizes.dp2px(5)))
        // The same adapter is handed to the base paging logic as its data manager and then wrapped
        // for load-more; the RecyclerView holds the wrapper, not videoAdapter itself.
        setDataManager(videoAdapter)
        requireView().collectRvList.adapter =
            setupLoadMore(videoAdapter)
        // Hides the load-more footer once the last page has arrived.
        loadMoreController.setAutoHiddenWhenNoMore(true)
    }

    private fun subscribeLiveData() {
        // All three page streams are handled the same way: the count label is hidden when total is
        // 0 and otherwise shows the count, for example 12 formatted into the count string. The
        // page is then merged into the list and the refresh indicator is cleared.
        viewModel.portfolioList.observe(this) { data ->
            requireView().video_number.isVisible = data.total != 0
            requireView().video_number.text = getString(R.string.main_video_num, data.total.toString())
            handlePageDataWithoutState(data) { refreshCompleted() }

        }
        viewModel.collectedWorks.observe(this) { data ->
            requireView().video_number.isVisible = data.total != 0
            requireView().video_number.text = getString(R.string.main_video_num, data.total.toString())
            handlePageDataWithoutState(data) { refreshCompleted() }

        }
        viewModel.portfolios.observe(this) { data ->
            requireView().video_number.isVisible = data.total != 0
            requireView().video_number.text = getString(R.string.main_video_num, data.total.toString())
            handlePageDataWithoutState(data) { refreshCompleted() }

        }
        // Fires after a folder or portfolio edit. The title is refreshed from folderName, which
        // onConfirm set before the request was sent.
        viewModel.folderActResult.observe(this) {
            if (it == true) {
                TipsManager.showMessage(R.string.edit_success)
                requireView().tvTitle.text = folderName
            }
        }
        // A removed collection shows a message and reloads the list, so the removed item
        // disappears.
        viewModel.collectResult.observe(this) {
            if (it == true) {
                TipsManager.showMessage(getString(R.string.main_cancel_collect))
                autoRefresh()
            }
        }
        // The message depends on the value, but the list reloads on every emission, whether or not
        // the delete succeeded.
        viewModel.pictureLiveData.observe(this) {
            if (it == 1) TipsManager.showMessage(getString(R.string.main_content_deleted))
            autoRefresh()
        }
        viewModel.deleteDesignEvent.observe(this) {
            if (it == true) TipsManager.showMessage(getString(R.string.main_content_deleted))
            autoRefresh()
        }
        // Deletions announced through the push channel remove every work whose id or modelId
        // equals the pushed string at once, before the reload finishes.
        PushEventCenter.receiverMessage<String>("delete").observe(this) {
            videoAdapter.removeIf { item ->
                item is BaseWorks && (item.id == it || item.modelId == it)
            }
            autoRefresh()
        }
    }


    override fun onStartLoad() {
        super.onStartLoad()
        getData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume as well as on the first load, so coming back from a detail screen
        // reloads the list.
        getData()
    }

    private fun getData() {
        // While a load-more is running the request uses pager.currentPage; any other load starts
        // again at pager.pageStart.
        val pageNum = if (isLoadingMore) pager.currentPage else pager.pageStart
        when {
            // Branch order matters. Any collection folder is queried by folderId whatever its
            // media type. Otherwise "box" and "normal" fetch the user's works without a folder,
            // and any other media type, such as "static", queries a designed list by folderId.
            folderType == "collection" -> {
                viewModel.getWorksInFolder(
                    pageNum,
                    pager.pageSize,
                    mediaType,
                    folderId!!,
                    userInfo.id.toString()
                )
            }

            mediaType == "box" || mediaType == "normal" -> {
                viewModel.getMyWorks(mediaType, pageNum, pager.pageSize, userInfo)
            }

            else -> {
                viewModel.queryPersonDesignedList(folderId!!, pageNum, pager.pageSize, userInfo)
            }
        }
    }

    private fun createMenuWindow() = object : MenuWindow(requireContext()) {
        // Chooses the action by the string resource id of the tapped entry, which matches the two
        // MenuBean entries set below.
        override fun onStartMenu(resId: Int) {
            when (resId) {
                R.string.edit -> {
                    editPopup.setTitle(getString(R.string.main_edit_folder))
                    editPopup.setInputText(folderName ?: "")
                    editPopup.setPublicCheck(isPublic)
                    // The new name and visibility are stored first, so the folderActResult
                    // observer and a later reopening of the popup see them. Creation folders
                    // update a portfolio; other folders update a folder of mediaType.
                    editPopup.onConfirm = { name, public ->
                        folderName = name
                        isPublic = public
                        if (folderType == "creation")
                            viewModel.createOrUpdatePortfolio(
                                folderId = folderId,
                                isPubliclyVisible = public,
                                title = name
                            )
                        else
                            viewModel.createOrUpdateFolder(
                                mediaType,
                                folderId = folderId,
                                isPubliclyVisible = public,
                                title = name
                            )
                    }
                    editPopup.showPopupWindow()
                }

                R.string.delete -> {
                    DialogManager.showConfirmDialog(requireContext()) {
                        setTitle(getString(R.string.tips))
                        setMessage(if (folderType == "creation") getString(R.string.main_delete_portfolio_confirm) else getString(
                            R.string.main_delete_folder_confirm
                        ))
                        setNegativeListener { it.dismiss() }
                        setPositiveListener {
                            it.dismiss()
                            if (folderType == "creation") viewModel.createOrUpdatePortfolio(
                                isDelete = true,
                                folderId = folderId
                            )
                            else viewModel.createOrUpdateFolder(
                                mediaType,
                                isDelete = true,
                                folderId = folderId
                            )
                            // The screen closes right after the delete request is sent, without
                            // waiting for its result.
                            exitFragment()
                        }
                    }
                }
            }
        }
    }.apply {
        setMenuList(
            listOf(
                MenuBean(R.drawable.base_ic_menu_edit, R.string.edit),
                MenuBean(R.drawable.ic_delete, R.string.delete),
            )
        )
    }

    override fun handleBackPress(): Boolean {
        // With clearBackStack set, the whole back stack is cleared and false is returned instead
        // of running the base handling; otherwise the base class decides.
        if (clearBackStack) {
            requireActivity().supportFragmentManager.clearBackStack();
            return false
        }
        return super.handleBackPress()
    }
}
