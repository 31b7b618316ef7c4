/*
 * Shows a paged, letter-indexed list of MutualUser rows with hover headers, a side bar and a
 * search panel that opens over the list. Row buttons in both the list and the search panel set
 * mCurrentUser. For a mutual user they open the menu; otherwise they re-enable the user and send
 * an update. The menu, input, confirm and group windows all act on mCurrentUser, so a row click
 * must happen first. One LiveData carries several kinds of result, told apart by runtime type.
 */
package com.garlafen.module.home.main.presentation.me.list

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.models.PageData
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.widget.dialog.TipsManager
import com.app.base.widget.recyclerview.HoverItemDecoration
import com.app.base.widget.recyclerview.SideBarLayout
import com.app.base.widget.recyclerview.SmoothLayoutManager
import com.app.base.window.ConfirmWindow
import com.app.base.window.InputWindow
import com.app.base.window.MenuBean
import com.app.base.window.MenuWindow
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.data.fans.MutualUser
import com.garlafen.module.home.main.presentation.multiplex.FansItemBinder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.main_fragment_list_side.*
import javax.inject.Inject

/**
 * 互相关注列表
 */
@AndroidEntryPoint
class MutualListFragment : Hilt_MutualListFragment() {
    override fun provideLayout() = R.layout.main_fragment_list_side
    val viewModel: MutualViewModel by viewModels()

    @Inject
    lateinit var fansItemBinder: FansItemBinder<MutualUser>

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var mInputWindow: InputWindow

    @Inject
    lateinit var mConfirmWindow: ConfirmWindow

    @Inject
    lateinit var mSuccessPop: SuccessPop

    @Inject
    lateinit var mGroupWindow: BottomListWindow

    /**
     * Lazy because createAdapter reads recyclerView, so the first access must come after the view
     * exists (setupView).
     */
    private val mAdapter by lazy { createAdapter() }

    /**
     * The user the last row-button click targeted. It is only assigned in the two onButtonClick
     * handlers and is read by every menu action and popup callback.
     */
    private var mCurrentUser: MutualUser? = null

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setupView()
        subViewModel()
        setUpTroy()
    }

    /**
     * Built lazily because it needs requireContext. onStartMenu switches on the string resource id
     * of the chosen entry, so each MenuBean title doubles as its action key.
     */
    private val mMenuWindow by lazy {
        val menuList = listOf(
            MenuBean(R.drawable.base_svg_concern, R.string.main_special_attention_full),
            MenuBean(R.drawable.base_svg_group, R.string.set_group),
            MenuBean(R.drawable.base_svg_msg, R.string.send_message),
            MenuBean(R.drawable.base_svg_edit, R.string.set_nike),
            MenuBean(R.drawable.base_svg_cancel, R.string.unfollow)
        )

        object : MenuWindow(requireContext()) {
            override fun onStartMenu(res: Int) {
                if (mCurrentUser == null) return
                when (res) {
                    R.string.main_special_attention_full -> {
                        viewModel.updateUserGroupInfo(
                            "2",
                            mCurrentUser!!.isIsMutual,
                            mCurrentUser!!.sourceUserId.toString()
                        )
                        // The success popup appears as soon as the request is issued, not when its
                        // result returns.
                        mSuccessPop.showPopupWindow()
                    }

                    R.string.set_group -> {
                        // The reply comes back on mutualLiveData as a List, which fills
                        // mGroupWindow.
                        viewModel.getGroupInfo(mCurrentUser!!.sourceUserId)
                    }

                    R.string.set_nike -> changeNotes()

                    R.string.send_message -> {
                        mainNavigator.talkToUser(mCurrentUser!!.sourceUserId.toString(),
                            mCurrentUser!!, 0)
                    }

                    R.string.unfollow -> changeInterest()
                }
            }
        }.apply {
            setMenuList(menuList)
        }
    }

    private fun createAdapter(): BaseAdapter<MutualUser> {
        // The non-mutual branch calls changeEnable(true) before updateInfo. A String reply then
        // makes updateAdapter redraw the row held in mCurrentUser.
        fansItemBinder.onButtonClick = {
            mCurrentUser = it
            if (it.isIsMutual) {
                mMenuWindow.showPopupWindow()
            } else {
                it.changeEnable(true)
                viewModel.updateInfo(mCurrentUser!!)
            }
        }
        fansItemBinder.onItemClick = {
            mainNavigator.showUserInfoPage(it.sourceUserId)
        }
        return BaseAdapter<MutualUser>(recyclerView).apply {
            setBinder(fansItemBinder)
        }
    }


    private fun setupView() {
        // Hands the adapter to the base list fragment as its data manager.
        dataManager = mAdapter
        // The header text for a position is that item's pinyinHead, or "" when getItem returns
        // null.
        val decoration = HoverItemDecoration(requireContext()) { position ->
            mAdapter.getItem(position)?.pinyinHead ?: ""
        }
        recyclerView.layoutManager = SmoothLayoutManager(requireContext())
        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = setupLoadMore(mAdapter)
        sidebar.setSideBarBindAdapter(mAdapter)
        pager.changePageSetting(1, 9999)
        loadMoreController.setVisibilityWhenNoMore(View.GONE)
    }

    private lateinit var mSearchTroy: SearchTroy<MutualUser>

    private fun setUpTroy() {
        mSearchTroy = SearchTroy(requireContext())
        mSearchTroy.setLifecycleOwner(this)
        mSearchTroy.onSearchText = {
            viewModel.getMutualList(it, mSearchTroy)
        }
        // These repeat the main list's handlers, so clicks in the search panel reach the same menu
        // and view-model calls.
        mSearchTroy.itemBinder.onButtonClick = {
            mCurrentUser = it
            if (it.isIsMutual) {
                mMenuWindow.showPopupWindow()
            } else {
                it.changeEnable(true)
                viewModel.updateInfo(mCurrentUser!!)
            }
        }
        mSearchTroy.itemBinder.onItemClick = {
            mainNavigator.showUserInfoPage(it.sourceUserId)
        }
        // The panel is attached to troyLayout only on tap. A non-zero troyLayout.childCount then
        // serves as the "search open" test in updateListData and handleBackPress.
        searchEdit.onDebouncedClick {
            mSearchTroy.setContainer(troyLayout)
        }
    }

    override fun onStartLoad() {
        super.onStartLoad()
        // Each load sends the pager's start value together with whatever text is in the search
        // field.
        viewModel.getMutualList(pager.pageStart, searchEdit.text.toString())
    }

    private fun subViewModel() {
        // The result type picks the branch. PageData means a list page, String means an update
        // succeeded, List carries group data, and Boolean means groups changed.
        viewModel.mutualLiveData.observe(this) {
            if (it is PageData<*>) {
                // The cast to PageData<MutualUser> is unchecked.
                updateListData(it as PageData<MutualUser>)
            } else if (it is String) {
                updateAdapter()
            } else if (it is List<*>) {
                mGroupWindow.setGroupList(it)
            } else if (it is Boolean) {
                // Re-fetches the groups for the current user so the group window shows the change.
                if (mCurrentUser == null) return@observe
                viewModel.getGroupInfo(mCurrentUser!!.sourceUserId)
            }
        }

        mGroupWindow.onChangeGroup = {
            if (TextUtils.equals(it, "create")) {
                createGroup()
            } else {
                viewModel.updateUserGroupInfo(
                    it, if (mCurrentUser != null) mCurrentUser!!.isIsMutual else false,
                    mCurrentUser!!.sourceUserId.toString()
                )
            }
        }
    }

    internal fun changeNotes() {
        // Pre-fills the field with the user's existing notes.
        mCurrentUser?.let { mInputWindow.setInputText(it.notes) }
        mInputWindow.setInputHint(getString(R.string.main_hint_nike))
        mInputWindow.setInputMaxLength(12)
        // mInputWindow is shared with createGroup, so onTextConfirm is reassigned every time
        // before the window is shown. The new note is written onto the bean before changeUserNote
        // sends it.
        mInputWindow.onTextConfirm = {
            mCurrentUser?.also { bean ->
                bean.notes = it
                viewModel.changeUserNote(bean)
                mInputWindow.dismiss()
            }
        }
        mInputWindow.showPopupWindow()
    }

    internal fun changeInterest() {
        mConfirmWindow.showByInfo(
            getString(R.string.unfollow),
            getString(R.string.main_cancel_interest_msg)
        ) {
            // Disables the user locally, then sends the update. The reply goes through the same
            // String path as a follow.
            mCurrentUser?.changeEnable(false)
            viewModel.updateInfo(mCurrentUser!!)
        }
    }

    private fun createGroup() {
        // Clears any text left by an earlier note edit in the shared window.
        mInputWindow.setInputText("")
        mInputWindow.setInputHint(getString(R.string.main_hint_group))
        mInputWindow.setInputMaxLength(12)
        mInputWindow.onTextConfirm = {
            viewModel.createGroup(it)
            mInputWindow.dismiss()
        }
        mInputWindow.showPopupWindow()
    }

    private fun updateAdapter() {
        mCurrentUser?.also { bean ->
            val indexOf = mAdapter.list.indexOf(bean)
            mAdapter.replaceAt(indexOf, bean)
            TipsManager.showMessage(R.string.main_setting_success)
        }
    }

    private fun updateListData(it: PageData<MutualUser>) {
        // Overwrites MutualUser's shared static values on every page, before the page is handed to
        // the adapter.
        MutualUser.ACTIVE = R.string.main_others_do_mutual
        MutualUser.NORMAL = R.string.main_others_mutual
        MutualUser.GROUP_CACHE = -1
        // Passes the page to the shared paging helper, and refreshCompleted runs in its callback.
        handlePageDataWithoutState(it) {
            refreshCompleted()
        }
        if (it.records.isNotEmpty()) {
            // Sets the side bar label to the first record's letter head. Empty pages leave it
            // unchanged.
            sidebar.onItemScrollUpdateSideBarText(it.records[0].pinyinHead)
        }
        // A new page closes any open search panel.
        if (troyLayout.childCount > 0) {
            mSearchTroy.clear()
        }
    }

    override fun handleBackPress(): Boolean {
        // Back closes the search panel first and consumes the press. Only when no panel is open
        // does the default handling run.
        if (troyLayout.childCount > 0) {
            mSearchTroy.clear()
            return true
        }
        return super.handleBackPress()
    }

}
