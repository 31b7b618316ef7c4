/*
 * Runs the user search and the follow toggle for the search results screen, both through
 * sendRequest against MainApi. search turns the sort and filter labels into API keys and posts
 * each non-null page to searchResult, which the fragment observes. updateInterest sends the follow
 * change and ignores the response.
 */
package com.garlafen.module.home.main.presentation.feed.search

import com.android.base.app.aac.SingleLiveData
import com.android.base.utils.android.views.getString
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.StorageManager
import com.app.base.data.models.PageData
import com.app.base.mvvm.BaseViewModel
import com.garlafen.module.home.R
import com.garlafen.module.home.main.data.MainApi
import com.garlafen.module.home.main.data.fans.SearchUser
import javax.inject.Inject

class FansViewModel @Inject constructor(
  private val api: MainApi,
  private val appDataSource: AppDataSource,
  private val storageManager: StorageManager
) : BaseViewModel() {

  /**
   * Single-event LiveData, and postValue lets the success callback publish from any thread.
   */
  val searchResult = SingleLiveData<PageData<SearchUser>>()

  fun currentUserId() = appDataSource.user().userId

  fun search(
    text: String,
    start: Int,
    pageSize: Int,
    order: String? = null,
    userType: String? = null
  ) = sendRequest(
    request = {
      // The sort and filter arrive as displayed labels; the API expects its own keys.
      val sort = when (order) {
        // For example, the fans-sort label gives "fans" and the works-sort label gives
        // "designNum". Any other value, including null or the default-sort label, gives "desc".
        getString(R.string.main_search_fans_sort) -> "fans"
        getString(R.string.main_search_works_sort) -> "designNum"
        else -> "desc"
      }
      val type = when (userType) {
        // Only these two labels have keys of their own, so the all-users and person-verify labels
        // both end up as "person".
        getString(R.string.main_search_institution_verify) -> "organ"
        getString(R.string.main_search_basic_user) -> "normal"
        else -> "person"
      }
      api.searchUser(
        text,
        currentUserId().toInt(),
        start,
        pageSize,
        sort,
        type
      )
    },
    success = {
      it?.run {
        searchResult.postValue(it)
      }
    },
  )

  fun updateInterest(user: SearchUser) {
    // The fragment flips the button state before calling, so true here sends "interest" and false
    // sends "cancel".
    val params = mapOf(
      "interestUserState" to if (user.enableButton()) "interest" else "cancel",
      "sourceUserId" to user.sourceUserId,
      "notes" to user.notes,
      "userId" to currentUserId()
    )
    sendRequest(
      request = {
        api.insertOrUpdateInterestUser(params)
      },
      success = {
      },
    )
  }


}
