/*
 * Shows a paged tree of interest groups and the followed users inside them, and lets the viewer
 * act on a group or a user through pop-up menus. A tap stores the chosen user or group in a field,
 * the shared menu window dispatches on the tapped string resource, and each action calls the view
 * model. Results return on one shared LiveData as values of different types, and the observer
 * picks the follow-up by type: page data fills the list, a list feeds the group picker, and a
 * Boolean, String or Int reports a created group, an updated user or a group change. A search
 * panel reuses the same click handlers and is refreshed or cleared whenever the list updates.
 */
package com.garlafen.module.home.main.presentation.me.list

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.TreeInterface
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.models.PageData
import com.app.base.data.setOpenJSONLog
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.ConfirmWindow
import com.app.base.window.InputWindow
import com.app.base.window.MenuBean
import com.app.base.window.MenuWindow
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.data.InterestTree
import com.garlafen.module.home.main.data.fans.FansAttribute
import com.garlafen.module.home.main.data.fans.InterestUser
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InterestListFragment : Hilt_InterestListFragment() {

    private val viewModel by viewModels<InterestViewModel>()
    /**
     * createAdapter calls requireView, so the first access must come after the view exists;
     * setupView in onViewPrepared is that first access.
     */
    private val mAdapter by lazy { createAdapter() }
    /**
     * Built once and reused for both the user menu and the group menu; onStartMenu reads
     * mCurrentUser and mCurrentGroup at tap time, so they must be set before the window is shown.
     */
    private val mMenuWindow by lazy { createMenuWindow() }

    @Inject
    lateinit var mConfirmWindow: ConfirmWindow

    @Inject
    lateinit var mInputWindow: InputWindow

    @Inject
    lateinit var mSuccessPop: SuccessPop

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var mGroupWindow: BottomListWindow

    /**
     * Assigned in setUpTroy; the other methods touch it only when troyLayout has children, which
     * can only happen after the search text click set up there.
     */
    private lateinit var mSearchTroy: SearchTroy<InterestUser>

    /** 当前用户 */
    private var mCurrentUser: InterestUser? = null

    /** 当前组 */
    private var mCurrentGroup: InterestTree? = null

    override fun provideLayout(): Int? {
        return R.layout.main_fragment_interest
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The observers are registered before autoRefresh so the first page result is not missed.
        subViewModel()
        setupView()
        autoRefresh()
        setUpTroy()
    }

    private fun setupView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        setDataManager(mAdapter)
        recyclerView.apply {
            adapter = setupLoadMore(mAdapter)
        }
        pager.changePageSetting(1, 200)
        loadMoreController.setVisibilityWhenNoMore(View.GONE)
        //记录请求日志
        setOpenJSONLog(true)
    }

    private fun createAdapter(): InterestAdapter {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return InterestAdapter(recyclerView).apply {
            // Opens the add-user page for the group whose id is passed in.
            onAddCallBack = {
                addUserToGroup(it.id)
            }
            itemGroupMore = {
                showGroupMenu(it)
            }
            fansItemBinder.apply {
                onItemClick = {
                    //当前用户信息页面
                    mainNavigator.showUserInfoPage(it.sourceUserId)
                }
                onButtonClick = {
                    onUserClick(it)
                }
                // Asks the view model for the children of the given tree node.
                onLoadMore = {
                    viewModel.getGroupTreeNode(it)
                }
            }
        }
    }

    private fun createMenuWindow(): MenuWindow {
        return object : MenuWindow(requireContext()) {
            override fun onStartMenu(res: Int) {
                // Matches on the string resource id of the tapped MenuBean, which is why one
                // window can serve both menus.
                when (res) {
                    //设置分组
                    R.string.set_group -> {
                        mCurrentUser?.apply {
                            // The answer arrives as a List in the observer and reaches the group
                            // picker only while mCurrentUser is set.
                            viewModel.getGroupInfo(this.sourceUserId)
                        }
                    }
                    //设置昵称
                    R.string.set_nike -> {
                        changeNotes()
                    }
                    //取消关注
                    R.string.unfollow -> {
                        changeInterest()
                    }
                    //添加用户
                    R.string.add_user -> {
                        // add_user appears only in the group menu, and showGroupMenu sets
                        // mCurrentGroup before that menu opens.
                        addUserToGroup(mCurrentGroup!!.id)
                    }
                    //修改分组名称
                    R.string.change_name -> {
                        changeGroupName()
                    }
                    //删除分组
                    R.string.delete_group -> {
                        deleteGroup()
                    }
                    //发消息
                    R.string.send_message -> {
                        //跳转到聊天页面
                        mainNavigator.talkToUser(mCurrentUser!!.sourceUserId.toString(),
                            mCurrentUser!! as FansAttribute<*>, 3)
                    }
                }
            }
        }
    }

    /**成功后处理数据 */
    private fun updateCurrentTory() {
        // Does nothing when no user is selected; otherwise it refreshes the row in the main list,
        // the matching row in the open search panel, and then shows the success tip.
        mCurrentUser?.apply {
            mAdapter.notifyElementChanged(this)
            val troyLayout = requireView().findViewById<LinearLayout>(R.id.troyLayout)
            //如果搜索栏有效
            if (troyLayout.childCount > 0) {
                // A child in troyLayout means the search panel is open.
                mSearchTroy.setDataChange(this)
            }
            TipsManager.showMessage(R.string.main_setting_success)
        }
    }

    private fun subViewModel() {
        // The branches dispatch on the runtime type of the value, so each view model call is told
        // apart only by the type it posts.
        viewModel.interestLiveData.observe(this) {
            when (it) {
                //分组
                is PageData<*> -> {
                    updateListData(it as PageData<InterestTree>)
                }
                is List<*> -> {
                    //列表数据返回
                    if (mCurrentUser != null) {
                        mGroupWindow.setGroupList(it)
                    }
                }
                is Boolean -> {
                    //添加分组结果
                    createSuccess()
                }
                is String -> {
                    //更新状态成功
                    updateCurrentTory()
                }
                is Int -> {
                    //更新分组成功
                    TipsManager.showMessage(R.string.main_setting_success)
                    // After a group change the whole tree is reloaded from the first page.
                    autoRefresh()
                }
            }
        }

        viewModel.liveData.observe(this) {
            mAdapter.setGroupData(it)
        }

        // The picker passes either "create", which opens the new-group dialog, or the target group
        // for the current user.
        mGroupWindow.onChangeGroup = {
            if (TextUtils.equals(it, "create")) {
                createGroup()
            } else {
                //移除用户
                mCurrentUser?.apply {
                    // The row is removed from the adapter before the update request is sent, so it
                    // disappears whatever the request returns.
                    mAdapter.remove(this)
                }
                mCurrentUser?.apply {
                    viewModel.updateUserGroupInfo(this, it)
                }
            }
        }
    }


    /** 添加分组 */
    fun addGroup() {
        // Clearing the user means createSuccess will not fetch group info afterwards and any List
        // result will not open the picker.
        mCurrentUser = null
        createGroup()
    }


    private fun createGroup() {
        // The input window is shared with changeNotes and changeGroupName, so text, hint, length
        // and onTextConfirm are all reset on each use.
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
     * When the group was created from the picker, mCurrentUser is still set, so the group info is
     * fetched again and the picker gets the new group.
     */
    private fun createSuccess() {
        TipsManager.showMessage(R.string.main_create_success)
        mCurrentUser?.apply {
            viewModel.getGroupInfo(this.sourceUserId)
        }
    }


    /** 取消兴趣 */
    private fun changeInterest() {
        val title = getString(R.string.unfollow)
        val msg = getString(R.string.main_cancel_interest_msg)
        mConfirmWindow.showByInfo(title, msg) {
            mCurrentUser?.apply {
                // The follow flag is changed on the local object first and then sent; a String
                // result later calls updateCurrentTory to redraw the row.
                this.changeEnable(false)
            }
            viewModel.updateInfo(mCurrentUser!!)
        }
    }


    /** 修改备注信息 */
    private fun changeNotes() {
        mCurrentUser?.apply {
            mInputWindow.setInputText(this.notes)
        }
        mInputWindow.setInputHint(getString(R.string.main_hint_nike))
        mInputWindow.setInputMaxLength(12)
        mInputWindow.onTextConfirm = {
            mCurrentUser?.apply {
                // The note is written to the user object before the request, so the row shows the
                // new note once updateCurrentTory runs.
                this.notes = it
                viewModel.changeUserNote(this)
                mInputWindow.dismiss()
            }
        }
        mInputWindow.showPopupWindow()
    }

    /** 修改分组名称 */
    private fun changeGroupName() {
        mCurrentGroup?.apply {
            mInputWindow.setInputText(this.name)
        }
        mInputWindow.setInputHint(getString(R.string.main_hint_group))
        mInputWindow.setInputMaxLength(12)
        mInputWindow.onTextConfirm = {
            mCurrentGroup?.apply {
                // Sends the new name together with the id of the group chosen in showGroupMenu.
                viewModel.groupChangeName(it, this.id)
            }
            mInputWindow.dismiss()
        }
        mInputWindow.showPopupWindow()
    }

    private fun deleteGroup() {
        val title = getString(R.string.delete_group)
        val msg = getString(R.string.main_delete_group_msg)
        mConfirmWindow.showByInfo(title, msg) {
            mCurrentGroup?.apply {
                // Runs only after the confirm window is accepted.
                viewModel.deleteGroup(this.id)
            }
        }
    }


    /** 向分组中添加 */
    private fun addUserToGroup(groupId: Int) {
        //跳转到添加页面
        mainNavigator.showAddUserPage(groupId)
    }


    /**
     * A followed user gets the action menu, while an unfollowed user is followed at once by
     * enabling the flag and sending the update.
     */
    private fun onUserClick(user: InterestUser) {
        mCurrentUser = user
        if (user.isInterest) {
            showUserMenu()
        } else {
            //添加用户
            user.changeEnable(true)
            viewModel.updateInfo(user)
        }
    }


    /** 显示用户的操作菜单 */
    private fun showUserMenu() {
        // The menu shows these four actions in this order.
        val menuList = listOf(
            //设置分组
            MenuBean(R.drawable.base_svg_group, R.string.set_group),
            //发消息
            MenuBean(R.drawable.base_svg_msg, R.string.send_message),
            MenuBean(R.drawable.base_svg_edit, R.string.set_nike),
            MenuBean(R.drawable.base_svg_cancel, R.string.unfollow)
        )
        mMenuWindow.setMenuList(menuList)
        mMenuWindow.showPopupWindow()
    }


    private fun showGroupMenu(itemData: InterestTree) {
        mCurrentGroup = itemData
        val groupId = itemData.id
        val menuList = mutableListOf<MenuBean>()
        menuList.add(MenuBean(R.drawable.base_svg_add, R.string.add_user))
        //固定分组不允许编辑
        if (groupId != 1 && groupId != 2) {
            menuList.add(MenuBean(R.drawable.base_svg_edit, R.string.change_name))
            menuList.add(MenuBean(R.drawable.base_svg_delete, R.string.delete_group))
        }
        mMenuWindow.setMenuList(menuList)
        mMenuWindow.showPopupWindow()
    }

    /** 设置搜索相关 */
    private fun setUpTroy() {
        // The search panel is tied to this fragment's lifecycle.
        mSearchTroy = SearchTroy<InterestUser>(requireContext()).apply {
            setLifecycleOwner(this@InterestListFragment)
        }
        // Each search query goes through the view model, which is given the panel itself.
        mSearchTroy.onSearchText = {
            viewModel.searchUserList(it, mSearchTroy)
        }

        mSearchTroy.itemBinder.apply {
            onButtonClick = {
                onUserClick(it)
            }
            onItemClick = {
                mainNavigator.showUserInfoPage(it.sourceUserId)
            }
        }
        //处理关闭和打开搜索
        val searchText = requireView().findViewById<TextView>(R.id.searchText)
        searchText.onDebouncedClick {
            // Opening search places the panel inside troyLayout, and its child count is how the
            // rest of this class tells whether search is open.
            mSearchTroy.setContainer(requireView().findViewById<LinearLayout>(R.id.troyLayout))
        }
    }

    /** 处理返回 */
    override fun handleBackPress(): Boolean {
        // While search is open, back reloads the list and is consumed; the reload ends in
        // updateListData, which calls mSearchTroy.clear().
        requireView().findViewById<LinearLayout>(R.id.troyLayout).apply {
            if (this.childCount > 0) {
                autoRefresh()
                return true
            }
        }
        return super.handleBackPress()
    }

    override fun onStartLoad() {
        super.onStartLoad()
        // Load-more requests use the pager's current page, while a refresh starts again from
        // pageStart; both use the same page size.
        if (isLoadingMore()) {
            viewModel.getGroupTree(pager.currentPage, pager.pageSize)
        } else {
            viewModel.getGroupTree(pager.pageStart, pager.pageSize)
        }
    }

    private fun updateListData(pageData: PageData<InterestTree>) {
        // The page is cast to TreeInterface so it fits the shared helper and the adapter;
        // refreshCompleted runs inside the helper's callback.
        handlePageDataWithoutState(pageData as PageData<TreeInterface>) {
            refreshCompleted()
        }
        // The adapter's data source is set to this page's records.
        mAdapter.setDataSource(pageData.records as MutableList<TreeInterface>)
        requireView().findViewById<LinearLayout>(R.id.troyLayout).apply {
            if (this.childCount > 0) {
                // Any open search results are cleared whenever a new page of the tree arrives.
                mSearchTroy.clear()
            }
        }
    }

}
