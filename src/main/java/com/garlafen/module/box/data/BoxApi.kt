/*
 * Declares the Retrofit service for the box module. Each method is a suspend function that calls
 * one backend endpoint under jeecg-boot/cube, covering devices, their sub-apps and members, album
 * contents and collections, and device status and control. Retrofit builds each request from the
 * annotations, which give its verb, path and parameters, and every call returns an HttpResult
 * wrapping the payload, with PageData around paged lists. Paged queries take pageNo and pageSize
 * as query parameters. Edits, additions and control commands send a Map<String, Any> as the
 * request body through the configured converter, while deletions and reads pass their identifiers
 * as query parameters. In getDeviceList, type defaults to null, so Retrofit leaves it out of the
 * URL unless the caller supplies a value.
 */
package com.garlafen.module.box.data

import com.app.base.data.api.HttpResult
import com.app.base.data.models.PageData
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

@JvmSuppressWildcards
interface BoxApi {
    // 获取盒子列表
    @GET("jeecg-boot/cube/boxDevice/list")
    suspend fun getDeviceList(
        @Query("userId") userId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int? = null
    ): HttpResult<PageData<BoxDevice>?>

    // 获取盒子默认图片
    @GET("jeecg-boot/cube/boxDevice/queryDefaultPic")
    suspend fun deviceDefaultPicture(): HttpResult<BoxDevice?>

    // 重命名盒子
    @PUT("jeecg-boot/cube/boxDevice/edit")
    suspend fun deviceRename(@Body params: Map<String, Any>): HttpResult<Any>

    // 解绑盒子
    @DELETE("jeecg-boot/cube/boxDevice/unbind")
    suspend fun unbindDevice(
        @Query("deviceId") deviceId: String,
        @Query("userId") userId: String
    ): HttpResult<Any>

    // 获取全部应用列表
    @GET("jeecg-boot/cube/boxUserApp/listUserAndGroupApp")
    suspend fun getAllAppList(@Query("userId") userId: String): HttpResult<List<BoxAppsWrapper>>

    // 给盒子添加子应用
    @POST("jeecg-boot/cube/boxUserApp/add")
    suspend fun addSubApp(@Body params: Map<String, Any>): HttpResult<Any>

    // 给盒子删除子应用
    @DELETE("jeecg-boot/cube/boxUserApp/delete")
    suspend fun deleteSubApp(
        @Query("userId") userId: String,
        @Query("appId") appId: String
    ): HttpResult<Any>

    // 获取盒子成员列表
    @GET("jeecg-boot/cube/boxDevice/memberList")
    suspend fun getMembersOfBox(
        @Query("deviceId") deviceId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResult<MemberData?>

    // 删除盒子成员
    @DELETE("jeecg-boot/cube/boxDevice/removeMember")
    suspend fun removeMemberInBox(
        @Query("deviceId") deviceId: String,
        @Query("memberId") memberId: String
    ): HttpResult<Any>

    // 获取关联成员列表
    @GET("jeecg-boot/cube/boxDevice/correlationMemberList")
    suspend fun getRelatedMembers(
        @Query("deviceId") deviceId: String,
        @Query("userId") userId: String
    ): HttpResult<List<AlbumUser>?>

    // 给成员添加盒子
    @POST("jeecg-boot/cube/boxDevice/addMember")
    suspend fun addMemberToBox(@Body params: Map<String, Any>): HttpResult<Any>

    // 获取作品集内容列表
    @GET("jeecg-boot/cube/boxAlbum/queryAlbumContentList")
    suspend fun getAlbumContentList(
        @Query("albumId") albumId: String,
        @Query("type") type: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResult<PageData<AlbumContent>?>

    // 添加作品集内容
    @POST("jeecg-boot/cube/boxAlbum/batchAddContent")
    suspend fun addContentToAlbum(@Body params: Map<String, Any>): HttpResult<Any>

    // 添加作品集收藏
    @POST("jeecg-boot/cube/boxAlbum/batchAddCollect")
    suspend fun addCollectToAlbum(@Body params: Map<String, Any>): HttpResult<Any>

    // 从作品集移除内容
    @POST("jeecg-boot/cube/boxAlbum/deleteBatch")
    suspend fun removeContents(@Body params: Map<String, Any>): HttpResult<Any>

    // 获取作品集可添加内容的子作品集和分组
    @GET("jeecg-boot/cube/boxAlbum/queryAddContentSubList")
    suspend fun getSubAlbumListPage(
        @Query("albumId") albumId: String,
        @Query("groupId") groupId: String,
        @Query("type") type: Int,
        @Query("userId") userId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResult<PageData<AlbumContent>?>

    // 获取剩下的搜藏页面
    @GET("jeecg-boot/cube/boxAlbum/queryAddCollectList")
    suspend fun getRemainCollectionList(
        @Query("albumId") albumId: String,
        @Query("userId") userId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResult<PageData<MyCollection>?>

    // 获取剩下的作品集
    @GET("jeecg-boot/cube/boxAlbum/queryPersonContentList")
    suspend fun getRemainWorksList(
        @Query("albumId") albumId: String,
        @Query("userId") userId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResult<PageData<AlbumContent>?>

    // 查询盒子控制初始信息
    @GET("jeecg-boot/cube/boxHome/deviceControlInitInfo")
    suspend fun deviceControlInitInfo(@Query("deviceNumber") deviceNumber: String): HttpResult<BoxState?>

    // 查询已绑定盒子的同步状态
    @GET("jeecg-boot/cube/boxHome/deviceSyncStatus")
    suspend fun deviceSyncStatus(@Query("deviceNumber") deviceNumber: String): HttpResult<BoxState?>

    // 控制盒子
    @POST("jeecg-boot/cube/boxHome/controlBoxDevice")
    suspend fun controlBoxDevice(@Body params: Map<String, Any>): HttpResult<Any>
}
