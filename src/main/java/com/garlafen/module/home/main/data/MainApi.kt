/*
 * Declares the Retrofit service for the home module: each suspend method maps to one relative
 * endpoint path and turns its arguments into URL query parameters, a converter-serialized body, or
 * multipart parts, and every method returns its payload wrapped in HttpResult. Paged lists take
 * pageNo and pageSize and come back as PageData, and defaults such as pageSize 9999 fetch a whole
 * list in one page. Create, update and delete calls take untyped Map bodies, so callers choose the
 * field names. The user id is an Int in some methods and a String in others. getInterestNodeList
 * and searchUserList hit the same path with different filters.
 */
package com.garlafen.module.home.main.data

import com.app.base.data.api.HttpResult
import com.app.base.data.models.BaseWorks
import com.app.base.data.models.CollectWorks
import com.app.base.data.models.CommonType
import com.app.base.data.models.FileResponse
import com.app.base.data.models.PageData
import com.app.base.data.models.Portfolio
import com.app.base.data.models.PortfolioWorks
import com.app.base.data.models.UserInfo
import com.garlafen.module.home.main.data.fans.FansUser
import com.garlafen.module.home.main.data.fans.InterestUser
import com.garlafen.module.home.main.data.fans.MutualUser
import com.garlafen.module.home.main.data.fans.SearchUser
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Kotlin exposes a Map<String, Any> parameter to Java as Map<String, ? extends Object>, and
 * Retrofit reads those Java generic signatures when it picks a body converter. Suppressing the
 * wildcards hands the converter the plain declared types. Removing this annotation can make the
 * Map body methods fail when the proxy is built or when they are first called.
 */
@JvmSuppressWildcards
interface MainApi {

    /**
     * userNum is sent as the phoneNumber query parameter, so the Kotlin name does not affect the
     * request. Both values appear in the URL of a GET. The result is read as a bare String inside
     * HttpResult.
     */
    @GET("jeecg-boot/cube/android/getPhoneCode")
    suspend fun reqGetPhoneCode(
        @Query("phoneNumber") userNum: String,
        @Query("type") type: String,
    ): HttpResult<String>

    //主页分类列表接口
    @GET("jeecg-boot/cube/common/list")
    suspend fun reqChannel(@Query("code") code: String)
            : HttpResult<MutableList<CommonType>>

    //主页分页作品列表接口
    @GET("jeecg-boot/cube/home/homePageList")
    suspend fun reqWorksByPage(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String,
        @Query("type") type: String,
        @Query("designedType") designedType: String,
    ): HttpResult<PageData<BaseWorks>>

    /**
     * keyword and labels default to null, and Retrofit leaves null query parameters out of the
     * URL. For example, pageNo = 1, pageSize = 20, userId = "7" with designedType set sends only
     * those four parameters. Because the nullable parameters sit between required ones, a caller
     * that skips keyword must pass the later arguments by name.
     */
    @GET("jeecg-boot/cube/home/homeSecondPageList")
    suspend fun reqSecondaryListByPage(
        @Query("pageNo") pageNo: Int,
        @Query("keyword") keyword: String?=null,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String,
        @Query("labels") labels: String?=null,
        @Query("designedType") designedType: String
    ): HttpResult<PageData<BaseWorks>>

    //收藏
    @POST("jeecg-boot/cube/home/insertOrUpdateCollect")
    suspend fun collectOrCancel(
        @Body params: Map<String, Any>
    ): HttpResult<Any>

    //点赞
    @POST("jeecg-boot/cube/approve/insertOrUpdateDesignedModel")
    suspend fun likeOrCancel(
        @Body params: Map<String, String>
    ): HttpResult<Any>

    //获取互动用户列表
    @GET("jeecg-boot/cube/person/queryMutualInterestlist")
    suspend fun getMutualList(
        @Query("userId") userId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("nickname") name: String,
        @Query("pageSize") pageSize: Int = 9999
    ): HttpResult<PageData<MutualUser>>

    //获取粉丝用户列表
    @GET("jeecg-boot/cube/person/getFanslist")
    suspend fun getFansList(
        @Query("sourceUserId") userId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResult<PageData<FansUser>>

    //获取兴趣树列表
    @GET("jeecg-boot/cube/person/queryPidInterestlist")
    suspend fun getInterestTreeList(
        @Query("userId") userId: Int,
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 5
    ): HttpResult<PageData<InterestTree>>

    //查询兴趣树列表
    @GET("jeecg-boot/cube/person/queryInterestlist")
    suspend fun getInterestNodeList(
        @Query("userId") userId: Int,
        @Query("interestGroupId") interestGroupId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResult<PageData<InterestUser>>

    //关注兴趣网络列表
    @POST("jeecg-boot/cube/home/insertOrUpdateInterestUser")
    suspend fun insertOrUpdateInterestUser(
        @Body params: Map<String, Any>
    ): HttpResult<Any>

    //搜索用户
    @GET("jeecg-boot/cube/home/homePageUserList")
    suspend fun searchUser(
        @Query("keyword") keyword: String,
        @Query("userId") userId: Int,
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 10,
        @Query("order") order: String = "desc",
        @Query("userType") userType: String = "person"
    ): HttpResult<PageData<SearchUser>>

    //搜索用户列表
    @GET("jeecg-boot/cube/person/queryInterestlist")
    suspend fun searchUserList(
        @Query("userId") userId: Int,
        @Query("nickname") nickName: String,
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 9999
    ) : HttpResult<PageData<InterestUser>>

    //移动节点
    @POST("jeecg-boot/cube/home/editInterestUser")
    suspend fun setUserNode(
        @Body params: Map<String, Any>
    ): HttpResult<Any>

    //上传图片（单张）
    @Multipart
    @POST("jeecg-boot/cube/common/updateSmallPicture")
    suspend fun postFile(
        @Query("userId") userId: Int,
        @Part filePart: MultipartBody.Part
    ): HttpResult<FileResponse>

    //上传图片（多张）
    @Multipart
    @POST("jeecg-boot/cube/common/updateMultipartFile")
    suspend fun updateMultipartFile(
        @Part fileParts: List<MultipartBody.Part>,
        @Query("userId") userId: Int,
        @Query("checkType") type: String
    ) : HttpResult<MultipartFile>

    //编辑作品
    @POST("jeecg-boot/cube/person/editModel")
    suspend fun editModel(
        @Body params: Map<String, Any>
    ): HttpResult<Any>

    //更新个人信息
    @POST("jeecg-boot/cube/person/updateCubeUserNickName")
    suspend fun postUserInfo(
        @Body params: Map<String, Any>
    ): HttpResult<Any>

    //查询热门主题列表
    @GET("jeecg-boot/cube/home/queryForHomeTopicGroupList")
    suspend fun queryForHomeTopicGroupList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResult<PageData<SpecialTopic>>

    //查询主题作品列表
    @GET("jeecg-boot/cube/home/queryForHomeTopicList")
    suspend fun queryForHomeTopicList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("topicId") topicId: String
    ): HttpResult<PageData<BaseWorks>>

    //查询作品列表
    @GET("jeecg-boot/cube/person/queryPersonPortfolioList")
    suspend fun getMyWorks(
        @Query("designedType") designedType: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("childSize") childSize: Int? = null,
        @Query("userId") userId: String,
        @Query("keyword") keyword: String? = null,
        @Query("order") order: String? = null
    ): HttpResult<PageData<PortfolioWorks>>

    //查询用户作品列表
    @GET("jeecg-boot/cube/person/querySourcePortfolioList")
    suspend fun getUserWorks(
        @Query("designedType") designedType: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("childSize") childSize: Int? = null,
        @Query("userId") userId: String,
        @Query("sourceUserId") sourceUserId: String
    ): HttpResult<PageData<PortfolioWorks>>

    /**
     * Takes the same query as querySourceDesignedList except for sourceUserId. The id argument
     * goes out as portfolioId, and cropStatus is a required Int with no default.
     */
    @GET("jeecg-boot/cube/person/queryPersonDesignedList")
    suspend fun queryPersonDesignedList(
        @Query("portfolioId") id: String,
        @Query("cropStatus") cropStatus: Int,
        @Query("userId") userId:String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResult<PageData<PortfolioWorks>>

    //查询用户合集内作品
    @GET("jeecg-boot/cube/person/querySourceDesignedList")
    suspend fun querySourceDesignedList(
        @Query("portfolioId") id: String,
        @Query("cropStatus") cropStatus: Int,
        @Query("userId") userId:String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sourceUserId") sourceUserId: String
    ): HttpResult<PageData<PortfolioWorks>>

    //获取合集列表
    @GET("jeecg-boot/cube/portfolio/portfolioList")
    suspend fun getPortfolioList(
        @Query("userId") userId: String,
    ): HttpResult<MutableList<Portfolio>>

    //创建或者编辑合集
    @POST("jeecg-boot/cube/portfolio/insertOrUpdatePortfolio")
    suspend fun createOrUpdatePortfolio(
        @Body params: Map<String, Any>
    ): HttpResult<Any>

    //获取收藏夹列表
    @GET("jeecg-boot/cube/person/getPersonCollectFolderlist")
    suspend fun getCollectFolderList(
        @Query("collectType") collectType: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pageSizeChild") pageSizeChild: Int? = null,
        @Query("userId") userId: String
    ): HttpResult<PageData<CollectFolder>>

    //获取收藏夹内容
    @GET("jeecg-boot/cube/person/queryCollectlist")
    suspend fun getCollectInFolder(
        @Query("collectFolderId") collectFolderId: String,
        @Query("collectType") collectType: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String
    ): HttpResult<PageData<CollectWorks>>

    //创建及编辑收藏夹
    @POST("jeecg-boot/cube/CollectFolder/insertOrUpdate")
    suspend fun createOrUpdateFolder(
        @Body params: Map<String, Any>
    ): HttpResult<Any>

    //收藏夹列表
    @GET("jeecg-boot/cube/person/getSourcePersonCollectFolderlist")
    suspend fun getUserCollectFolders(
        @Query("collectType") collectType: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String,
        @Query("sourceUserId") sourceUserId: String
    ): HttpResult<PageData<CollectFolder>>

    //获取用户通用信息
    @GET("jeecg-boot/cube/person/querySourceUserId")
    suspend fun getUserInfo(
        @Query("userId") userId: String,
        @Query("sourceUserId") sourceUserId: String
    ): HttpResult<UserInfo>

    //用户收藏夹内容列表
    @GET("jeecg-boot/cube/person/getSourceCollectlist")
    suspend fun getUserFolderInfo(
        @Query("collectFolderId") collectFolderId: String,
        @Query("collectType") collectType: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String,
        @Query("sourceUserId") sourceUserId: String
    ): HttpResult<PageData<CollectWorks>>

    //查询是否关注该用户
    @GET("jeecg-boot/cube/home/isInterest")
    suspend fun getUserIsInterest(
        @Query("sourceUserId") sourceUserId: String
    ): HttpResult<String>

    //查询自己通用信息
    @GET("jeecg-boot/cube/person/queryCurrentUserById")
    suspend fun getCurrentUserInfo(
        @Query("userId") userId: String
    ): HttpResult<UserInfo>

    //获取IM token
    @GET("jeecg-boot/im/hxApi/getUserToken")
    suspend fun getHxToken(
        @Query("userId") userId: String
    ): HttpResult<String>

    //动作记录
    @GET("jeecg-boot/cube/person/insertUserRecord")
    suspend fun recordActive(
    ): HttpResult<String>

    //用户反馈
    @POST("jeecg-boot/cube/Setting/insertOrUpdateFeedback")
    suspend fun insertOrUpdateFeedback(
        @Body params: Map<String, Any>
    ): HttpResult<IssuesResponse>

    //注消用户
    @POST("jeecg-boot/cube/Setting/insertAccountCancellation")
    suspend fun destroyNumber(
        @Body params: Map<String, Any>
    ): HttpResult<Any>

    /**
     * Takes no parameters, so every call sends the same request.
     */
    @GET("jeecg-boot/cube/activity/getActivityInfo")
    suspend fun getActivityData(): HttpResult<ActivityData>

    /**
     * Despite the plural name, the response is parsed as a single ActivityInfo rather than a list.
     */
    @GET("jeecg-boot/cube/activity/get")
    suspend fun getSplashActivities(): HttpResult<ActivityInfo>

    /**
     * Both ids are Ints here, while getUserInfo and the other source-user calls take Strings.
     * Callers must convert their ids to the type each method expects. The result is a plain List,
     * not PageData, so it has no paging.
     */
    @GET("jeecg-boot/cube/interestGroup/list")
    suspend fun getInterestGroup(
        @Query("userId") userId: Int,
        @Query("sourceUserId") sourceUserId: Int,
    ): HttpResult<List<InterestGroup>>

    /**
     * The map is serialized as the request body by the configured converter. Its keys must match
     * the server's field names, because the interface does not check them.
     */
    @POST("jeecg-boot/cube/interestGroup/insertOrUpdate")
    suspend fun updateGroupInfo(
        @Body params: Map<String, Any>
    ): HttpResult<Any>

    /**
     * The type argument is sent as a query parameter, and the reply is parsed into WaitState.
     */
    @GET("jeecg-boot/cube/designedVideo/queryDesignVideoOrModelWaitTime")
    suspend fun queryDesignVideoOrModelWaitTime(
        @Query("type") type: String,
    ): HttpResult<WaitState>

    /**
     * Takes no parameters and returns an unpaged MutableList, so the caller can change the list
     * after it arrives.
     */
    @GET("jeecg-boot/cube/home/weeklyTimeList")
    suspend fun weeklyTimeList(): HttpResult<MutableList<WeeklyItem>>

    /**
     * Removes a design with a POST and a Map body. deleteVideo below uses an HTTP DELETE with a
     * query id instead, so the two delete calls are built differently.
     */
    @POST("jeecg-boot/cube/person/deleteDesign")
    suspend fun deleteDesign(
        @Body params: Map<String, Any>
    ): HttpResult<Any>

    /**
     * Posts an untyped Map body, and the payload is read as Any, so callers can only check the
     * HttpResult wrapper.
     */
    @POST("jeecg-boot/cube/designedVideo/merge")
    suspend fun mergeFiles(
        @Body params: Map<String, Any>
    ): HttpResult<Any>

    /**
     * Sends the upload as a serialized Map body, not as multipart parts, unlike postFile and
     * updateMultipartFile.
     */
    @POST("jeecg-boot/cube/designedVideo/upload")
    suspend fun uploadVideoFile(
        @Body params: Map<String, Any>
    ): HttpResult<Any>

    /**
     * HTTP DELETE with no body: the id travels only as a query parameter.
     */
    @DELETE("jeecg-boot/cube/disparityMap/delete")
    suspend fun deleteVideo(
        @Query("id") id: String
    ): HttpResult<Any>

    /**
     * Posts a Map body, and the result payload is read as Any.
     */
    @POST("jeecg-boot/cube/boxDevice/bind")
    suspend fun bindBoxCode(
        @Body params: Map<String, Any>
    ): HttpResult<Any>

}
