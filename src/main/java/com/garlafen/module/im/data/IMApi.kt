/*
 * Declares the Retrofit endpoints the IM module calls: paged notification feeds (likes and
 * collects, system notices, followers, replies, mentions), group member and profile queries,
 * conversation list and settings, push and remind switches, comment posting and liking, and a
 * multipart image upload. Every method is a suspend function, so it must be called from a
 * coroutine, and each result comes wrapped in HttpResult. Paged feeds take pageNo and pageSize as
 * query parameters and return PageData. Most write endpoints take an untyped map as the JSON body,
 * so the caller sets the field names. getGroupUserList and queryMemberByGroupId call the same
 * path; the latter also sends isAll and returns a List.
 */
package com.garlafen.module.im.data

import com.app.base.data.api.HttpResult
import com.app.base.data.models.FileResponse
import com.app.base.data.models.IMConversation
import com.app.base.data.models.PageData
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface IMApi {

    /**
     * 获取点赞或收藏通知
     */
    @GET("jeecg-boot/im/msgRecordManage/getApproveOrCollect")
    suspend fun getApproveOrCollect(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResult<PageData<LikeOrCollect>>

    /**
     * 系统通知
     */
    @GET("jeecg-boot/im/msgRecordManage/getCubeUserSysNotice")
    suspend fun getCubeUserSysNotice(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResult<PageData<SystemNotification>>


    /**
     * Returns a page of follow entries; each entry can be turned into a conversation through
     * InterestStatus.getIMConversation.
     */
    @GET("jeecg-boot/im/msgRecordManage/getInterestUser")
    suspend fun getInterestUser(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResult<PageData<InterestStatus>>

    @POST("jeecg-boot/cube/comment/insertOrUpdateComment")
    suspend fun postNewComment(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any>

    /**
     * Uses the same map body as postNewComment; the fields the caller puts in the map decide what
     * the server does.
     */
    @POST("jeecg-boot/cube/approve/insertOrUpdateCommentApprove")
    suspend fun likeOrCancelComment(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any>
    //获取群用户列表
    @GET("jeecg-boot/im/group/queryMemberByGroupId")
    suspend fun getGroupUserList(
        @Query("groupId") groupId: String
    ): HttpResult<ArrayList<GroupUser>>

    /**
     * 可邀请用户列表
     * 查询相互关注的列表,根据群id查询，过滤好已经加入的
     */
    @GET("jeecg-boot/im/group/queryMutualUserByGroupId")
    suspend fun getCanAddUserList(
        @Query("groupId") groupId: String,
        @Query("searchName") searchName: String = ""
    ): HttpResult<ArrayList<GroupUser>>

    /**
     * 获取群资料
     */
    @GET("jeecg-boot/im/group/queryGroupInfo")
    suspend fun getGroupInfo(@Query("groupId") groupId: String): HttpResult<GroupBean>

    /**
     * 获取平台互相关注的人（不分页）
     */
    @GET("jeecg-boot/cube/person/queryMutualInterestlist")
    suspend fun getMutualList(
        @Query("userId") userId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("nickname") name: String,
        @Query("pageSize") pageSize: Int = 9999
    ): HttpResult<PageData<MyFriend>>

    /**
     * 获取群成员列表
     */
    @GET("jeecg-boot/im/group/queryMemberByGroupId")
    suspend fun queryMemberByGroupId(
        @Query("groupId") groupId: String,
        @Query("isAll") isAll: Boolean
    ): HttpResult<List<GroupUser>>

    /**
     * 群内修改昵称
     */
    @POST("jeecg-boot/im/group/editNickName")
    suspend fun nameInGroup(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any>

    /**
     * 查询推送开关
     */
    @GET("jeecg-boot/im/pushSetting/queryMsgSetting")
    suspend fun getPushSettings(): HttpResult<PushSettings>

    /**
     * 修改推送开关
     */
    @POST("jeecg-boot/im/pushSetting/edit")
    suspend fun setPushSettings(@Body params: PushSettings): HttpResult<Any>

    /**
     * 会话置顶
     */
    @POST("jeecg-boot/im/conversation/top")
    suspend fun riseTop(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any>

    /**
     * 会话清除未读数
     */
    @POST("jeecg-boot/im/conversation/unReadClear")
    suspend fun unReadClear(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any>


    /**
     * 修改群资料
     */
    @POST("jeecg-boot/im/group/edit")
    suspend fun updateGroup(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any>

    /**
     * Both filters go out as query parameters; the result is a plain List rather than PageData, so
     * one call returns the whole list.
     */
    @GET("jeecg-boot/im/conversation/list")
    suspend fun getConversationList(
        @Query("isShare") isShare: Boolean,
        @Query("chatType") chatType: Int
    ): HttpResult<List<IMConversation>>

    /**
     * The payload is nullable, so callers must handle a null value as well as a failed HttpResult.
     */
    @GET("jeecg-boot/cube/home/isInterest")
    suspend fun getUserIsInterest(@Query("sourceUserId") sourceUserId: String): HttpResult<String?>

    /**
     * 获取消息提醒开关
     */
    @GET("jeecg-boot/im/msgRecordManage/getMsgRemind")
    suspend fun getMsgRemind(): HttpResult<List<ButtonStatus>>

    /**
     * Comment replies and mentions (next method) share ReplyBean and the same paging parameters.
     */
    @GET("jeecg-boot/im/msgRecordManage/getCommentReply")
    suspend fun getCommentReply(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResult<PageData<ReplyBean>>

    @GET("jeecg-boot/im/msgRecordManage/getCommentAtMe")
    suspend fun getCommentAtMe(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResult<PageData<ReplyBean>>

    /**
     * 分享盒子视频消息
     */
    @POST("jeecg-boot/im/message/shareBoxVideo")
    suspend fun sharedBoxMsg(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any>

    @Multipart
    @POST("jeecg-boot/cube/common/updateSmallPicture")
    suspend fun postFile(
        @Query("userId") userId: Int,
        @Part part: MultipartBody.Part
    ): HttpResult<FileResponse>

    @POST("jeecg-boot/cube/android/test2")
    suspend fun test2(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<String?>

}
