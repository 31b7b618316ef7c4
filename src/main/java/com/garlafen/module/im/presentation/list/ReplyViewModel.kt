/*
 * Fetches paged messaging data through the injected API and publishes the results as live data for
 * observers. Replies, likes or collects, interest users and relationship status all go into one
 * untyped stream, so an observer must tell them apart by runtime type. System notices and mentions
 * each have their own typed page stream. Each call passes the base class's request helper a fetch
 * block, a success block and usually the caller's error callback.
 */
package com.garlafen.module.im.presentation.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.SafeLiveData

import com.android.base.app.aac.SingleLiveData
import com.app.base.data.app.AppDataSource
import com.app.base.data.models.PageData
import com.app.base.mvvm.BaseViewModel
import com.app.base.widget.dialog.TipsManager
import com.garlafen.module.im.R
import com.garlafen.module.im.data.IMApi
import com.garlafen.module.im.data.InterestStatus
import com.garlafen.module.im.data.LikeOrCollect
import com.garlafen.module.im.data.ReplyBean
import com.garlafen.module.im.data.SystemNotification

import javax.inject.Inject

class ReplyViewModel @Inject constructor(
    private val appDataSource: AppDataSource,
    private val api: IMApi
) : BaseViewModel() {

    /**
     * Written by four loaders that return different result types, so each value's type shows which
     * request produced it.
     */
    val liveData = SingleLiveData<Any>()

    private val _sysNotification = SafeLiveData<PageData<SystemNotification>>()
    val sysNotification: LiveData<PageData<SystemNotification>> = _sysNotification

    fun getReplyList(currentPage: Int, pageSize: Int, error: (Throwable) -> Unit) {
        sendRequest({
            api.getCommentReply(currentPage, pageSize)
        }, {
            // A null result posts nothing, so the shared stream keeps its previous value.
            it?.let { liveData.postValue(it) }
        }, error)
    }

    fun getSystemNotifications(currentPage: Int, pageSize: Int, error: (Throwable) -> Unit) {
        sendRequest({
            api.getCubeUserSysNotice(currentPage, pageSize)
        }, {
            // A null result is replaced by an empty page, so observers of this stream always
            // receive a page.
            _sysNotification.postValue(it ?: PageData())
        }, error)
    }

    fun getApproveOrCollect(currentPage: Int, pageSize: Int, error: (Throwable) -> Unit) {
        sendRequest({
            api.getApproveOrCollect(currentPage, pageSize)
        }, {
            it?.let { liveData.postValue(it) }
        }, error)
    }

    fun getInterestUser(currentPage: Int, pageSize: Int, error: (Throwable) -> Unit) {
        sendRequest({
            api.getInterestUser(currentPage, pageSize)
        }, {
            it?.let { liveData.postValue(it) }
        }, error)
    }

    fun getRelationship(userId: String) {
        sendRequest({
            api.getUserIsInterest(userId)
        }, {
            // Unlike the list loaders, this posts a null result as it is, and it passes no error
            // callback.
            liveData.postValue(it)
        })
    }

    fun likeComment(replyBean: ReplyBean, error: (Throwable) -> Unit) {
        // The user id is read when this method is called, before the request block runs.
        val userId = appDataSource.user().userId
        sendRequest({
            api.likeOrCancelComment(replyBean.getLikeBody(userId))
        }, {
        }, error)
    }

    fun replyComment(replyBean: ReplyBean, comment: String) {
        sendRequest({
            api.postNewComment(replyBean.getCommentPostBoy(comment))
        }, {
            // Success and failure show only a tip message and post nothing to any live data.
            TipsManager.showMessage(R.string.im_reply_success)
        }, {
            TipsManager.showMessage(R.string.im_reply_failed)
        })
    }

    private val _mentionMsg = SafeLiveData<PageData<ReplyBean>>()
    val mentionMsg: LiveData<PageData<ReplyBean>> = _mentionMsg

    fun getCommentAtMe(pageNo: Int, pageSize: Int, error: (Throwable) -> Unit) {
        sendRequest({
            api.getCommentAtMe(pageNo, pageSize)
        }, {
            // Same null handling as the notification stream: an empty page stands in for a missing
            // result.
            if (it == null) {
                _mentionMsg.postValue(PageData())
            } else
                _mentionMsg.postValue(it)
        }, error)
    }
}
