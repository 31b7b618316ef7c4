/*
 * Shows paged user search results for a keyword that arrives as an argument and is replaced by
 * keyword events. onStartLoad asks FansViewModel for a page with the current sort and user-type
 * labels. updateView marks the signed-in user's own rows before handing the page to the shared
 * paging helper. Follow buttons flip the row's state locally, redraw it, and send the change
 * through the view model.
 */
package com.garlafen.module.home.main.presentation.feed.search

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.CheckInterface
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.models.PageData
import com.app.base.ext.handlePageDataWithoutState
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.common.MainEventCenter
import com.garlafen.module.home.main.data.fans.SearchUser
import com.garlafen.module.home.main.presentation.multiplex.FansItemBinder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val SEARCH_USER = "SEARCH_USER"


/**
 * Stores the keyword under the same key that the fragment's keyword delegate reads.
 */
fun newSearchUserList(mData: String) = ResultUserFragment().apply {
  arguments = bundleOf(SEARCH_USER to mData)
}

@AndroidEntryPoint
class ResultUserFragment : Hilt_ResultUserFragment() {

    private val viewModel: FansViewModel by viewModels()

    /**
     * Falls back to an empty keyword when the argument is absent, and is overwritten by keyword
     * events.
     */
    private var keyword: String by fragmentArgument("SEARCH_USER", "")

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var eventCenter: MainEventCenter

    private var mCurrentUser: SearchUser? = null

    @Inject
    lateinit var fansItemBinder: FansItemBinder<SearchUser>

    @Inject
    lateinit var filterItem: FilterItemBinder

    /**
     * Lazy because createAdapter calls requireView; it is first touched in setUpView, after the
     * view exists.
     */
    private val fansAdapter: BaseAdapter<SearchUser> by lazy { createAdapter() }

    private var filterType = 1 //1 排序  2 博主

    var mSortType: String = ""

    var mUserType: String = ""

    override fun provideLayout() = R.layout.main_fragment_result_user

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Observers are registered before autoRefresh so the first result is not missed. setUpView
        // also runs before autoRefresh so the adapter and load-more footer already exist.
        initObservers()
        setUpView()
        autoRefresh()
    }

    private fun initObservers() {
        viewModel.searchResult.observe(this, ::updateView)
        // A new keyword from the event center replaces the current one and triggers a fresh load.
        eventCenter.keyWord.observe(this) {
            keyword = it
            autoRefresh()
        }
    }

    private fun createAdapter(): BaseAdapter<SearchUser> {
        fansItemBinder.onItemClick = {
            mainNavigator.showUserInfoPage(it.sourceUserId.toInt())
        }
        // Toggles the row before the request is sent; updateInterest then reads the flipped state
        // to choose follow or cancel.
        fansItemBinder.onButtonClick = {
            it.changeEnable(!it.enableButton())
            fansAdapter.notifyElementChanged(it)
            viewModel.updateInterest(it)
        }
        return BaseAdapter<SearchUser>(requireView().findViewById<RecyclerView>(R.id.recyclerView)).apply {
            setBinder(fansItemBinder as BaseBinder<SearchUser>)
        }
    }

    private fun setUpView() {
        setDataManager(fansAdapter)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
            setupLoadMore(fansAdapter)

        pager.changePageSetting(1, 100)
        loadMoreController.apply {
            setVisibilityWhenNoMore(View.GONE)
        }
        val sortWindow = SortWindow(
            this, listOf(
                SortBean(getString(R.string.main_search_default_sort)),
                SortBean(getString(R.string.main_search_fans_sort)),
                SortBean(getString(R.string.main_search_works_sort))
            ), requireContext()
        )

        val userWindow = UserWindow(
            this, listOf(
                SortBean(getString(R.string.main_search_all_user)),
                SortBean(getString(R.string.main_search_institution_verify)),
                SortBean(getString(R.string.main_search_person_verify)),
                SortBean(getString(R.string.main_search_basic_user))
            ), requireContext()
        )
        requireView().findViewById<AppCompatTextView>(R.id.btn_sort).onDebouncedClick {
            filterType = 1
            sortWindow.showPopupWindow(requireView().findViewById(R.id.line1))
        }
        requireView().findViewById<AppCompatTextView>(R.id.btn_user).onDebouncedClick {
            filterType = 2
            userWindow.showPopupWindow(requireView().findViewById(R.id.line1))
        }
    }

    override fun onStartLoad() {
        super.onStartLoad()
        // Load-more requests pass pager.currentPage and a refresh passes pager.pageStart, both
        // with the same sort and user-type labels.
        if (isLoadingMore()) {
            viewModel.search(
                keyword,
                pager.currentPage,
                pager.pageSize,
                mSortType,
                mUserType
            )
        } else {
            viewModel.search(
                keyword,
                pager.pageStart,
                pager.pageSize,
                mSortType,
                mUserType
            )
        }
    }

    private fun updateView(pageData: PageData<SearchUser>) {
        // isMe is set on every record before display by comparing sourceUserId with the signed-in
        // id.
        pageData.records.forEach {
            it.isMe = it.sourceUserId == viewModel.currentUserId()
        }
        this.handlePageDataWithoutState(pageData) {
            refreshCompleted()
        }
    }

    /**
     * A popup option whose label is also its check id, so two options with the same text count as
     * one.
     */
    data class SortBean(val string: String) : CheckInterface {

        override fun getCheckID(): String = string

        /**
         * True only for the default-sort and all-users labels.
         */
        override fun isPreload(): Boolean =
            string == Resources.getString(R.string.main_search_default_sort) || string == Resources.getString(
                R.string.main_search_all_user
            )
    }
}
