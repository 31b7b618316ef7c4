/*
 * Declares the Retrofit endpoints for video, 3D photo and portfolio content, and for comments,
 * collections, likes, follows, reports and private-message conversations. Each call is a suspend
 * function, so callers must run it inside a coroutine. Retrofit resolves each relative path
 * against the base URL of the instance that creates the interface. Every response is decoded into
 * an HttpResult wrapper around the endpoint's payload type. The wrapper carries a count result, a
 * page of items, a list, a single model or an untyped value.
 */
package com.garlafen.fanstown.module.video.data

import com.app.base.data.api.HttpResult
import com.app.base.data.models.CommonType
import com.app.base.data.models.FileResponse
import com.app.base.data.models.IMConversation
import com.app.base.data.models.LoopVideo
import com.app.base.data.models.PageData
import com.app.base.data.models.Portfolio
import com.app.base.data.models.ThreeDPhoto
import com.app.base.data.models.VideoResult
import com.app.base.window.SimpleFriend
import com.garlafen.fanstown.module.video.data.collect.MainFolder
import com.garlafen.fanstown.module.video.data.comment.ChildComment
import com.garlafen.fanstown.module.video.data.comment.MainComment
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface VideoApi {
    /**
     * Without JvmSuppressWildcards, Kotlin would expose the map value type to Java as a wildcard,
     * which Retrofit's body conversion can reject. The same annotation serves every map-bodied
     * POST below.
     */
    @POST("jeecg-boot/cube/home/v2/videoContentList")
    suspend fun videoContentList(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<PageData<LoopVideo>>

    @GET("jeecg-boot/cube/portfolio/portfolioList")
    suspend fun getPortfolioList(@Query("userId") userId: String): HttpResult<List<Portfolio>>

    /**
     * Retrofit leaves out a query parameter whose argument is null, so contentId and type are sent
     * only when given. pageNo, pageSize and userId are always sent.
     */
    @GET("jeecg-boot/cube/boxDevice/list")
    suspend fun getPublicAlbumList(
        @Query("contentId") contentId: String? = null,
        @Query("type") type: Int? = null,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String
    ): HttpResult<PageData<PublicAlbum>>

    @POST("jeecg-boot/cube/boxAlbum/addBoxDeviceAlbums")
    suspend fun setContentToBox(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any>

    /**
     * Collect and uncollect share this one endpoint, and the body map decides which action runs.
     */
    @POST("jeecg-boot/cube/home/insertOrUpdateCollect")
    suspend fun collectOrCancel(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<CountResult>

    /**
     * Liking and unliking share this one endpoint, and the request returns a CountResult, as the
     * collect call does.
     */
    @POST("jeecg-boot/cube/approve/insertOrUpdateDesignedModel")
    suspend fun likeOrCancel(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<CountResult>
    /**
     * Because the part is a MultipartBody.Part, its form name and file name come from the part
     * itself, so Part is used with no name. userId goes in the query string, not in the multipart
     * body.
     */
    @Multipart
    @POST("jeecg-boot/cube/common/updateSmallPicture")
    suspend fun postFile(
        @Query("userId")userId: Int,
        @Part part: MultipartBody.Part
    ): HttpResult<FileResponse>
    /**
     * One endpoint serves both inserting and updating a comment, as its path shows.
     */
    @POST("jeecg-boot/cube/comment/insertOrUpdateComment")
    suspend fun postNewComment(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<CountResult>
    @POST("jeecg-boot/cube/person/updateCubeUserNickName")
    suspend fun postUserInfo(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any>

    // 评论点赞/取消点赞
    @POST("jeecg-boot/cube/approve/insertOrUpdateCommentApprove")
    suspend fun likeOrCancelCommit(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any>

    // 收藏目录
    @GET("jeecg-boot/cube/CollectFolder/list")
    suspend fun getCollectFolderList(
        @Query("designedModelId") designedModelId: String,
        @Query("type") type: String,
        @Query("userId") userId: String,
    ): HttpResult<List<MainFolder>>
    /**
     * Creates a collect folder, and the path suggests it updates one too. The response body is
     * left untyped, so callers can read only the HttpResult status.
     */
    @POST("jeecg-boot/cube/CollectFolder/insertOrUpdate")
    suspend fun createFolder(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any>

    // 评论列表
    @GET("jeecg-boot/cube/comment/commentList")
    suspend fun reqComments(
        @Query("designedModelId") designedModelId: String,
        @Query("userId") userId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pid") pid: String
    ): HttpResult<PageData<MainComment>>

    // 二级评论列表
    @GET("jeecg-boot/cube/comment/commentList")
    suspend fun reChildComments(
        @Query("designedModelId") designedModelId: String,
        @Query("userId") userId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pid") pid: String,
    ): HttpResult<PageData<ChildComment>>
    // ******************作品足迹************************************//
    @POST("jeecg-boot/cube/threeDimensionContent/insertOrUpdatePlay")
    suspend fun addViewRecord(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any>
    // *********************************私信**********************************************//
    // 获取最近聊天人
    @GET("jeecg-boot/im/conversation/list")
    suspend fun getConversationList(
    ): HttpResult<List<IMConversation>>

    //****************************************视频列表***************************************//
    @GET("jeecg-boot/cube/disparityMap/queryDetailModelInfoById")
    suspend fun reqVideoInfo(
        @Query("id") id:String
    ): HttpResult<VideoResult?>
    /**
     * Deletes by id passed as a query parameter, because this DELETE call has no request body.
     */
    @DELETE("jeecg-boot/cube/disparityMap/delete")
    suspend fun deleteVideo(
        @Query("id") id: String
    ): HttpResult<Any>
    /**
     * This map's values are non-null Any, so Kotlin rejects null entries at compile time. The same
     * holds for the other Any-valued maps below, unlike the Any? maps above.
     */
    @POST("jeecg-boot/cube/disparityMap/editDesignedVideo")
    suspend fun editDesignedVideo(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResult<Any>
    @POST("jeecg-boot/cube/designedVideo/insertOrUpdateDesignedVideo")
    suspend fun insertOrUpdateDesignedVideo(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResult<Any>
    @POST("jeecg-boot/cube/disparityMap/insertOrUpdateDisparityMap")
    suspend fun updateVideo(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any>
    /**
     * isWebaApply and sourceUserId have defaults, so callers may pass only modelId and userId.
     * With the defaults, isWebaApply is sent as false and sourceUserId is left out because it is
     * null.
     */
    @GET("jeecg-boot/cube/threeDimensionContent/queryModelDetail")
    suspend fun reqStereoPhoto(
        @Query("isWebaApply") isWebaApply: Boolean = false,
        @Query("modelId") modelId: String,
        @Query("sourceUserId") sourceUserId: String? = null,
        @Query("userId") userId: String
    ): HttpResult<ThreeDPhoto?>
    @POST("jeecg-boot/cube/person/editModel")
    suspend fun editModel(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResult<Any>
    @POST("jeecg-boot/cube/person/deleteDesign")
    suspend fun deleteDesign(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResult<Any>
    @POST("jeecg-boot/cube/accusation/insertOrUpdateAccusation")
    suspend fun reportVideo(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResult<Any>
    @POST("jeecg-boot/cube/portfolio/insertOrUpdatePortfolio")
    suspend fun createOrUpdatePortfolio(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResult<Any>
    /**
     * The code argument selects which list of CommonType entries the server returns, such as
     * report reasons for reportVideo.
     */
    @GET("jeecg-boot/cube/common/list")
    suspend fun reqReportTypes(@Query("code") code: String): HttpResult<List<CommonType>>
    /**
     * Follows or unfollows a user through one endpoint and returns a CountResult.
     */
    @POST("jeecg-boot/cube/home/insertOrUpdateInterestUser")
    suspend fun insertOrUpdateInterestUser(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<CountResult>
    @POST("jeecg-boot/cube/home/insertOrUpdateShare")
    suspend fun shareInfo(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any>
    @POST("jeecg-boot/cube/home/insertOrUpdateDownload")
    suspend fun insertOrUpdateDownload(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<CountResult>
    /**
     * The follow state comes back as a plain String payload, not a boolean.
     */
    @GET("jeecg-boot/cube/home/isInterest")
    suspend fun getUserIsInterest(@Query("sourceUserId")sourceUserId:String):HttpResult<String>

    /**
     * With the defaults, a call with only userId asks for page 1 with 10 users.
     */
    @GET("jeecg-boot/cube/person/queryAllInterestList")
    suspend fun getInterestUser(
        @Query("userId")userId:String,
        @Query("pageNo")pageNo:Int=1,
        @Query("pageSize")pageSize:Int=10,
        @Query("nickname")nickname:String = ""
    ):HttpResult<PageData<SimpleFriend>>
    /**
     * The defaults ask for page 1 with a page size of 9999.
     */
    @GET("jeecg-boot/cube/person/queryInterestlist")
    suspend fun searchUserList(
        @Query("userId")userId:String,
        @Query("nickname")nickName:String,
        @Query("pageNo")pageNo:Int=1,
        @Query("pageSize")pageSize:Int=9999
    ):HttpResult<PageData<SimpleFriend>>
}
