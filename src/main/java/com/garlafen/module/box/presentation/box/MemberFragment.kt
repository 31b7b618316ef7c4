/*
 * Shows one device's members with the manager in a header above a paged list. Only the current
 * user, when they are the manager, can remove members through a popup or reach the add-member
 * page. onViewPrepared subscribes to the view model and the event center, wires the adapter into
 * the list and then calls autoRefresh. Each members emission redraws the header, recomputes
 * isManager and hands the page data on, while onStartLoad chooses which page to request. A true
 * boxMember event reloads the first page and resets the flag.
 */
package com.garlafen.module.box.presentation.box

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.app.StorageManager
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.utils.setRoundCornerSize
import com.app.base.widget.AppTitleLayout
import com.app.base.window.MenuBean
import com.app.base.window.MenuWindow
import com.garlafen.module.box.BoxNavigator
import com.garlafen.module.box.R
import com.garlafen.module.box.common.BoxEventCenter
import com.garlafen.module.box.data.DeviceUser
import com.garlafen.module.box.multi.UserAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.box_fragment_user_manager.view.*
import javax.inject.Inject

@AndroidEntryPoint
class MemberFragment : Hilt_MemberFragment() {
    internal val viewModel: BoxViewModel by viewModels()
    internal val mAdapter by lazy { UserAdapter<DeviceUser>(requireContext()) }
    internal val deviceId: String by fragmentArgument("deviceId")
    private val deviceNumber: String by fragmentArgument("deviceNumber")
    /**
     * Starts true and is overwritten by every members emission; it decides whether taps open the
     * remove menu and whether the add button shows.
     */
    private var isManager = true

    override fun provideLayout(): Int {
        return R.layout.box_fragment_user_manager
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        subscribeLiveData()
        setUpView()
        // The tapped member is removed through the view model and from the adapter at once,
        // without waiting for the request's result.
        mAdapter.onItemClick = {
            if (isManager) {
                val remove = listOf(
                    MenuBean(
                        R.drawable.box_ic_remove_member,
                        R.string.box_remove_member
                    )
                )
                object : MenuWindow(requireContext()) {
                    // res is not checked because the menu holds only the single remove entry.
                    override fun onStartMenu(res: Int) {
                        viewModel.removeMember(deviceId, it.userId)
                        mAdapter.remove(it)
                    }
                }.apply {
                    setMenuList(remove)
                    showPopupWindow()
                }
            }
        }
        dataManager = mAdapter
        requireView().userList.layoutManager = LinearLayoutManager(requireContext())
        requireView().userList.adapter = setupLoadMore(mAdapter)
        autoRefresh()
    }

    private fun setUpManager(manager: DeviceUser) {
        requireView().ivManager.setRoundCornerSize(Sizes.dip(35f))
        ImageLoaderFactory
            .getImageLoader()
            .display(requireView().ivManager, manager.photo)
        requireView().nameManager.text = manager.nickName
        // The header is redrawn on every emission, so isManager follows the latest data;
        // viewModel.isMe decides whether the current user owns the manager's id.
        isManager = viewModel.isMe(manager.userId)
        requireView().btnAdd.isVisible = isManager
        mAdapter.updateState(isManager)
    }


    private fun setUpView() {
        requireView().atlDivideDisplay.centerTitleText()
        requireView().btnAdd.onDebouncedClick { boxNavigator.showAddMemberPage(deviceId, deviceNumber) }
    }


    /**
     * With no arguments this loads page 1 with 7 items, which is what the boxMember event uses.
     */
    private fun getData(pageNo: Int? = null, pageSize: Int? = null) {
        viewModel.getBoxMembers(
            deviceId,
            pageNo ?: 1,
            pageSize ?: 7
        )
    }

    private fun subscribeLiveData() {
        // The flag is set back to false after handling, so the same true value cannot trigger a
        // second reload.
        boxEventCenter.boxMember.observe(this) {
            if (it) {
                getData()
                boxEventCenter.noticeMemberChange(false)
            }
        }


        viewModel.members.observe(this) { mbs ->
            setUpManager(mbs.managerUser)
            handlePageDataWithoutState(mbs) {
                refreshCompleted()
            }
        }

    }

    override fun onStartLoad() {
        // Loading more asks for pager.currentPage; any other load restarts at pager.pageStart with
        // the same page size.
        if (isLoadingMore) {
            getData(pager.currentPage, pager.pageSize)
        } else {
            getData(pager.pageStart, pager.pageSize)
        }
    }

    @Inject
    lateinit var boxEventCenter: BoxEventCenter

    @Inject
    lateinit var boxNavigator: BoxNavigator

    @Inject
    lateinit var storageManager: StorageManager
}
