/*
 * Loads and updates the comments for one designed model through VideoApi, with each call wrapped
 * in BaseViewModel's sendRequest. Results go into LiveData fields that the screen observes.
 * Comment records are run through processHighlight with the caller's OnCommentListener before they
 * are posted. Each request reads the current user id from appDataSource at call time. Friend
 * lookup and friend selection share the same class: the chosen friend is handed on through
 * PushEventCenter.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SafeLiveData
import com.android.base.app.aac.SingleLiveData
import com.android.sdk.cache.data.TypeFlag
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.StorageManager
import com.app.base.data.models.PageData
import com.app.base.data.models.User
import com.app.base.data.models.UserInfo
import com.app.base.mvvm.BaseViewModel
import com.app.base.push.PushEventCenter
import com.app.base.window.SimpleFriend
import com.garlafen.fanstown.module.video.adapter.OnCommentListener
import com.garlafen.fanstown.module.video.data.CountResult
import com.garlafen.fanstown.module.video.data.VideoApi
import com.garlafen.fanstown.module.video.data.comment.BaseComment
import com.garlafen.fanstown.module.video.data.comment.ChildComment
import com.garlafen.fanstown.module.video.data.comment.MainComment
import com.garlafen.fanstown.module.video.data.processHighlight
import javax.inject.Inject

class CommentsViewModel @Inject constructor(
    private val api: VideoApi,
    private val appDataSource: AppDataSource,
    private val storageManager: StorageManager
) : BaseViewModel() {

    /**
     * A failed post sets this to CountResult("0"), while a successful call with a null body posts
     * nothing.
     */
    private val _commentResult = MutableLiveData<CountResult>()
    val commentResult: LiveData<CountResult> = _commentResult
    
    private val _comments = MutableLiveData<PageData<MainComment>>()
    val comments: LiveData<PageData<MainComment>> = _comments

    /**
     * 展开后的全部子评论
     */
    private val childLiveData = SingleLiveData<List<ChildComment>>()
    /**
     * Exposes the same instance as childLiveData and is filled only by getChildAllList.
     */
    val childMore: SingleLiveData<List<ChildComment>> = childLiveData

    /**
     * Read again from appDataSource on every access, so it is not cached here.
     */
    val user: User get() = appDataSource.user()
    
    fun sendComment(params: HashMap<String,Any>){
        // The region comes from the "user_info" entity in user storage.
        val region = storageManager.userStorage().getEntity<UserInfo>(
            "user_info",
            object : TypeFlag<UserInfo>() {}.type
        )
        // Without a stored UserInfo the request goes out with no region key; the caller's map is
        // changed in place.
        if (region != null) {
            params["region"] = region.region
        }
        sendRequest(
            request = {
                api.postNewComment(params)
            },success = {
                it?.let { countResult ->
                    _commentResult.postValue(countResult)
                }
            },error = {
                _commentResult.postValue(CountResult("0"))
            }
        )
    }

    fun getComments(designedModelId:String, pid:String, pageNo: Int, pageSize: Int, listener: OnCommentListener){
        sendRequest<PageData<MainComment>>(
            request = {
                api.reqComments(
                    designedModelId,
                    appDataSource.user().userId,
                    pageNo, pageSize, pid)
            },success = {
                if (it != null) {
                    // Highlighting covers the main comments and their inline children only, and is
                    // done before posting so observers get records that are already processed.
                    it.records.forEach { comment ->
                        comment.processHighlight(listener)
                        comment.childList?.forEach { child ->
                            child.processHighlight(listener)
                        }
                    }
                    // A null body is posted as an empty PageData rather than skipped, so observers
                    // still get a value.
                    _comments.postValue(it)
                }
                else _comments.postValue(PageData())
            }
        )
    }
    
    /**
     * Always asks for page 1 with size 10, keyed by the comment's pid.
     */
    fun getChildAllList(comment:BaseComment,listener: OnCommentListener){
        sendRequest<PageData<ChildComment>>(
            request = {
                api.reChildComments(
                    comment.designedModelId,
                    appDataSource.user().userId,
                    1, 10, comment.pid)
            },success = {
                //剩余条数
                comment.residueNum = 0
                if (it != null) {
                    //高亮
                    it.records.forEach { child ->
                        child.processHighlight(listener)
                        // Nested children one level deeper are highlighted as well.
                        child.childList?.forEach { last ->
                            last.processHighlight(listener)
                        }
                    }
                    // When the server reports more, its residueNum moves onto the last returned
                    // record; the parent's count was already reset to 0. For example, with 10
                    // records and residueNum 5, the tenth child carries 5.
                    if (it.hasMore()){
                        val last = it.records.last()
                        last.residueNum = it.residueNum
                    }
                    childLiveData.postValue(it.records)
                }
            }
        )
    }

    /**
     * The !! on pid and designedModelId throws before any request when either is null. Success and
     * error are both ignored, so no state here changes.
     */
    fun likeOrCancelCommit(comment:BaseComment,isEnamoured:Boolean){//true点赞,false取消
        val hashMap = mapOf(
            "enamouredState" to if (isEnamoured) "enamoured" else "cancel",
            "commentId" to comment.id,
            "commentPid" to comment.pid!!,
            "modelId" to comment.designedModelId!!,
            "userId" to appDataSource.user().userId,
            "sourceUserId" to (comment.userId).toString()
        )
        sendRequest<Any>(
            request = {
                api.likeOrCancelCommit(hashMap)
            },success = {
            },
            error = {
            }
        )
    }

    /**
     * Unlike the other fields it is typed SafeLiveData but is exposed as plain LiveData.
     */
    private val _recentFriends = SafeLiveData<PageData<SimpleFriend>>()
    val recentFriends: LiveData<PageData<SimpleFriend>> = _recentFriends

    /**
     * 查询最近的好友
     */
    fun getInterestUser(
        pageNo:Int = 1,
        pageSize:Int = 10,
        nickName:String = "",
        error: ((Throwable) -> Unit)? = null){
        // A null body posts an empty PageData, and failures go only to the optional error
        // callback, which defaults to null.
        sendRequest<PageData<SimpleFriend>>(
            request = {
                api.getInterestUser(appDataSource.user().userId, pageNo, pageSize, nickName)
            },success = {
                _recentFriends.postValue(it ?: PageData())
            },error = error
        )
    }

    /**
     * 好友选中后通过PushEventCenter发送消息
     * @param friend SimpleFriend
     */
    fun friendChose(friend:SimpleFriend){
        // The friend is published under the "choose_friend" tag for whichever listener handles
        // that event.
        PushEventCenter.pushMessage(friend,"choose_friend")
    }
}
