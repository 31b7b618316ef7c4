/*
 * Lists users from MutualViewModel, filtered by a search box, with a pinned letter header, a side
 * index bar and paged loading, so they can be added to the group whose id comes in the "groupId"
 * argument. Loads run through getMutualList, from onStartLoad or from each text change, and the
 * PageData that mutualLiveData delivers is applied by updateListData. Tapping an item's button
 * assigns the group and sends the change; tapping the row opens that user's page.
 */
package com.garlafen.module.home.main.presentation.me.list

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.models.PageData
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.widget.AppTitleLayout
import com.app.base.widget.recyclerview.HoverItemDecoration
import com.app.base.widget.recyclerview.SideBarLayout
import com.app.base.widget.recyclerview.SmoothLayoutManager
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.data.fans.MutualUser
import com.garlafen.module.home.main.presentation.multiplex.FansItemBinder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddUserFragment : Hilt_AddUserFragment() {

    @Inject
    lateinit var fansItemBinder: FansItemBinder<MutualUser>

    private val viewModel by viewModels<MutualViewModel>()
    /**
     * Defaults to 0 when no "groupId" argument is given; newAddUserFragment stores it as an Int to
     * match.
     */
    private val mAddGroupId by fragmentArgument("groupId", 0)

    /**
     * Created on first use in setupView, after the view exists, because createAdapter looks up the
     * RecyclerView.
     */
    private val mAdapter by lazy { createAdapter() }

    @Inject
    lateinit var mainNavigator: MainNavigator

    override fun provideLayout(): Int? {
        return R.layout.main_fragment_group_add
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // setupView must run first: it installs the adapter and load-more wrapper that later page
        // results fill.
        setupView()
        subViewModel()
        autoRefresh()
    }

    private fun setupView() {
        requireView().findViewById<AppTitleLayout>(R.id.altAddGroup).centerTitleText()
        requireView().findViewById<ImageView>(R.id.clear).onDebouncedClick {
            requireView().findViewById<AppCompatEditText>(R.id.searchEdit).setText("")
        }
        requireView().findViewById<AppCompatEditText>(R.id.searchEdit).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit reloads from page 1 with the new query, and the clear icon shows only
            // while there is text.
            override fun afterTextChanged(s: Editable?) {
                val search = "" + s?.toString()
                if (search.isNotEmpty()) {
                    requireView().findViewById<ImageView>(R.id.clear).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<ImageView>(R.id.clear).visibility = View.INVISIBLE
                }
                viewModel.getMutualList(1, search)
            }
        })
        setDataManager(mAdapter)
        // Each position's pinned header is the item's pinyinHead, or empty when no item sits at
        // that position.
        val itemDecoration = HoverItemDecoration(requireContext()) {
            mAdapter.getItem(it)?.pinyinHead ?: ""
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = SmoothLayoutManager(requireContext())
            addItemDecoration(itemDecoration)
            adapter = setupLoadMore(mAdapter)
        }

        requireView().findViewById<SideBarLayout>(R.id.sidebar).setSideBarBindAdapter(mAdapter)
        pager.changePageSetting(1, 9999)
        // The load-more footer is removed once there are no more pages.
        loadMoreController.setVisibilityWhenNoMore(View.GONE)
    }

    private fun createAdapter(): BaseAdapter<MutualUser> {
        fansItemBinder.run {
            // Acts only when enableButton() is false: the item gets this group id, the change is
            // sent with the item's mutual flag, and the row is rebound.
            onButtonClick = {
                if (!it.enableButton()) {
                    it.setInterestGroupId(mAddGroupId)
                    viewModel.updateUserGroupInfo(
                        mAddGroupId.toString(),
                        it.isIsMutual,
                        it.sourceUserId.toString()
                    )
                    mAdapter.notifyElementChanged(it)
                }
            }
            onItemClick = {
                mainNavigator.showUserInfoPage(it.sourceUserId)
            }
        }
        val adapter = BaseAdapter<MutualUser>(requireView().findViewById<RecyclerView>(R.id.recyclerView))
        adapter.setBinder(fansItemBinder)
        return adapter
    }


    private fun subViewModel() {
        viewModel.mutualLiveData.observe(this) {
            if (it is PageData<*>) {
                updateListData(it as PageData<MutualUser>)
            }
        }
    }

    /**
     * Refreshes and later pages keep the current search text.
     */
    override fun onStartLoad() {
        super.onStartLoad()
        viewModel.getMutualList(
            pager.pageStart,
            requireView().findViewById<AppCompatEditText>(R.id.searchEdit).text.toString()
        )
    }

    private fun updateListData(pageData: PageData<MutualUser>) {
        // Button labels and target group used by the item binder on this screen
        // These values are set on MutualUser, not on one instance, so every list reading them
        // sees what was last assigned here.
        MutualUser.ACTIVE = R.string.add
        MutualUser.NORMAL = R.string.added
        MutualUser.GROUP_CACHE = mAddGroupId
        handlePageDataWithoutState(pageData) {
            refreshCompleted()
        }
        val dataList = pageData.records
        // The side bar letter follows the first record of each received page and stays unchanged
        // for an empty page.
        if (dataList.isNotEmpty()) {
            requireView().findViewById<SideBarLayout>(R.id.sidebar)
                .onItemScrollUpdateSideBarText(dataList[0].pinyinHead)
        }
    }
}


internal fun newAddUserFragment(groupId: Int): AddUserFragment {
    val fragment = AddUserFragment()
    fragment.arguments = bundleOf("groupId" to groupId)
    return fragment
}
