/*
 * Shows a paged list of fans: onViewPrepared wires the adapter and load-more, starts a refresh and
 * subscribes to one live data stream whose payload type picks the reaction. Tapping a row's button
 * stores that row in mCurrentUser. The menu, the confirm dialog, the group list and the refresh
 * after an update all read that shared field, so it must be set before any of those windows
 * appear. Results come back asynchronously through fansLiveData rather than as return values.
 */
package com.garlafen.module.home.main.presentation.me.list

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.app.fragment.BaseListFragment
import com.app.base.data.models.PageData
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.ConfirmWindow
import com.app.base.window.InputWindow
import com.app.base.window.MenuBean
import com.app.base.window.MenuWindow
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.data.fans.FansUser
import com.garlafen.module.home.main.presentation.multiplex.FansItemBinder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FansListFragment : Hilt_FansListFragment() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var fansItemBinder: FansItemBinder<FansUser>

    @Inject
    lateinit var mConfirmWindow: ConfirmWindow

    @Inject
    lateinit var mInputWindow: InputWindow

    @Inject
    lateinit var mGroupWindow: BottomListWindow

    @Inject
    lateinit var mSuccessPop: SuccessPop

    private val viewModel: FansViewModel by viewModels()
    /**
     * createAdapter calls requireView, so the first access must happen after the view exists;
     * onViewPrepared is the first place that touches it.
     */
    private val mAdapter: BaseAdapter<FansUser> by lazy { createAdapter() }
    private val mMenuWindow by lazy { createMenuWindow() }

    /**
     * The row whose button was last tapped; every later menu, dialog or group action acts on it,
     * and it is not cleared afterwards.
     */
    private var mCurrentUser: FansUser? = null

    override fun provideLayout(): Int? = R.layout.main_fragment_fans

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setDataManager(mAdapter)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = setupLoadMore(mAdapter)
        // The page start and size set here are what onStartLoad sends to getFansListData.
        pager.changePageSetting(1, 100)
        setRefreshEnable(true)
        loadMoreController.setVisibilityWhenNoMore(View.GONE)
        autoRefresh()
        subViewModel()
    }

    private fun createAdapter(): BaseAdapter<FansUser> {
        // If enableButton() is true the row gets the full menu; otherwise the user is switched to
        // enabled and saved right away, with no menu.
        fansItemBinder.onButtonClick = {
            mCurrentUser = it
            if (mCurrentUser!!.enableButton()) {
                showMenuWindow()
            } else {
                mCurrentUser?.changeEnable(true)
                viewModel.updateInfo(mCurrentUser!!)
            }
        }
        fansItemBinder.onItemClick = {
            mainNavigator.showUserInfoPage(it.userId)
        }
        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return BaseAdapter<FansUser>(mRecyclerView).apply { setBinder(fansItemBinder) }
    }

    private fun createMenuWindow(): MenuWindow {
        return object : MenuWindow(requireContext()) {
            override fun onStartMenu(@StringRes res: Int) {
                // Menu actions need a target user; without one the choice is ignored.
                if (mCurrentUser == null) return
                when (res) {
                    R.string.main_special_attention_full -> {
                        // The success popup is shown as soon as the request is made, without
                        // waiting for its result.
                        viewModel.updateUserGroupInfo(mCurrentUser!!, "2")
                        mSuccessPop.showPopupWindow()
                    }
                    // The group list arrives later as a List on fansLiveData and is passed to
                    // mGroupWindow.
                    R.string.set_group -> {
                        mCurrentUser?.let {
                            viewModel.getGroupInfo(it.userId)
                        }
                    }
                    R.string.unfollow -> {
                        changeInterest()
                    }
                    R.string.send_message -> {
                        talkToUser()
                    }
                    R.string.follow -> {
                        mCurrentUser?.changeEnable(true)
                        viewModel.updateInfo(mCurrentUser!!)
                    }
                }

            }
        }
    }

    /**
     * The last argument is 0 when enableButton() is true and 2 otherwise.
     */
    internal fun talkToUser() {
        mCurrentUser?.apply {
            if (enableButton()) {
                mainNavigator.talkToUser(userId.toString(), this, 0)
            } else {
                mainNavigator.talkToUser(userId.toString(), this, 2)
            }
        }
    }

    private fun subViewModel() {
        // The live data carries page data, update results, group lists and group-creation results.
        viewModel.fansLiveData.observe(this) {
            // The payload types are disjoint, so the branch order does not matter. The PageData
            // cast is unchecked and relies on the view model only emitting FansUser pages.
            when (it) {
                is PageData<*> -> {
                    updateListData(it as PageData<FansUser>)
                }
                is String -> {
                    updateAdapter()
                }
                is List<*> -> {
                    mGroupWindow.setGroupList(it)
                }
                is Boolean -> {
                    createSuccess()
                }
            }
        }

        // The literal "create" opens group creation. Any other value is treated as a group
        // identifier for mCurrentUser, and the call throws if no row was tapped.
        mGroupWindow.onChangeGroup = {
            if (TextUtils.equals(it, "create")) {
                createGroup()
            } else {
                viewModel.updateUserGroupInfo(mCurrentUser!!, it)
            }
        }
    }

    private fun showMenuWindow() {
        val list = arrayListOf<MenuBean>()
        // A null user makes the comparison false, so the special-attention item is added only for
        // a loaded user whose flag is false.
        if (mCurrentUser?.isIsSpecialEnamoured == false) {
            list.add(MenuBean(R.drawable.base_svg_concern, R.string.main_special_attention_full))
        }
        list.add(MenuBean(R.drawable.base_svg_group, R.string.set_group))
        list.add(MenuBean(R.drawable.base_svg_msg, R.string.send_message))
        list.add(MenuBean(R.drawable.base_svg_cancel, R.string.unfollow))
        mMenuWindow.setMenuList(list)
        mMenuWindow.showPopupWindow()
    }

    private fun showFansWindow() {
        val list = arrayListOf<MenuBean>()
        list.add(MenuBean(R.drawable.base_svg_follow, R.string.follow))
        list.add(MenuBean(R.drawable.base_svg_msg, R.string.send_message))
        mMenuWindow.setMenuList(list)
        mMenuWindow.showPopupWindow()
    }

    internal fun changeInterest() {
        mConfirmWindow.showByInfo(getString(R.string.unfollow), getString(R.string.main_cancel_interest_msg)) {
            mCurrentUser?.changeEnable(false)
            viewModel.updateInfo(mCurrentUser!!)
        }
    }

    private fun createGroup() {
        // The input window is injected and reused, so the text, hint and 12-character limit are
        // reset on each opening.
        mInputWindow.setInputText("")
        mInputWindow.setInputHint(getString(R.string.main_hint_group))
        mInputWindow.setInputMaxLength(12)
        mInputWindow.onTextConfirm = {
            viewModel.createGroup(it)
            mInputWindow.dismiss()
        }
        mInputWindow.showPopupWindow()
    }

    /**
     * Fetching the groups again for the current user refreshes the group list so the new group can
     * be picked.
     */
    private fun createSuccess() {
        mCurrentUser?.apply {
            viewModel.getGroupInfo(userId)
        }
        TipsManager.showMessage(R.string.main_create_success)
    }

    private fun updateAdapter() {
        mCurrentUser?.apply {
            // The lookup uses the same object that was changed, and replacing it rebinds that row
            // to show its new enabled state.
            val index = mAdapter.list.indexOf(mCurrentUser)
            mAdapter.replaceAt(index, mCurrentUser!!)
            TipsManager.showMessage(R.string.main_setting_success)
        }
    }

    override fun onStartLoad() {
        super.onStartLoad()
        // Load-more continues from the pager's current page, while a refresh restarts from
        // pageStart.
        if (isLoadingMore) {
            viewModel.getFansListData(pager.currentPage, pager.pageSize)
        } else {
            viewModel.getFansListData(pager.pageStart, pager.pageSize)
        }
    }

    private fun updateListData(pageData: PageData<FansUser>) {
        // The total count is rewritten on every page, including load-more pages, and
        // refreshCompleted runs in handlePageDataWithoutState's callback.
        requireView().findViewById<TextView>(R.id.fansTotal).text =
            getString(R.string.main_fans_total, pageData.total.toString())
        handlePageDataWithoutState(pageData) {
            refreshCompleted()
        }
    }
}
