/*
 * Declares the account endpoints as Retrofit suspend calls under jeecg-boot/cube/android, each
 * returning an HttpResult. The login calls yield a User and the verification-code request yields a
 * String. GET calls send account, password, phone and code as query parameters, and POST calls
 * send a map that is serialized as the request body.
 */
package com.garlafen.module.account.data

import com.app.base.data.api.HttpResult
import com.app.base.data.models.User
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountApi {
    /**
     * 站内登录
     */
    @GET("jeecg-boot/cube/android/accountLogin")
    suspend fun accountLogin(@Query("account") account: String, @Query("password") password: String): HttpResult<User>

    /**
     * 获取验证码
     * phone 手机号码
     * type 默认login
     */
    @GET("jeecg-boot/cube/android/getPhoneCode")
    suspend fun getVerificationCode(@Query("phoneNumber") phone: String, @Query("type") type: String = "login"): HttpResult<String>

    /**
     * 登录
     */
    @POST("jeecg-boot/cube/android/androidLogin")
    suspend fun verificationCodeLogin(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResult<User>

    /**
     * 注册用户
     */
    @POST("jeecg-boot/cube/android/register")
    suspend fun register(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResult<Any>

    /**
     * 验证验证码
     */
    @GET("jeecg-boot/cube/android/forgotPassword")
    suspend fun validateCode(@Query("account") account: String, @Query("code") code: String): HttpResult<Any>

    /**
     * 修改密码
     */
    @POST("jeecg-boot/cube/android/changePassword")
    suspend fun updatePassword(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResult<Any>

    /**
     * 微信一键登录接口
     */
    @POST("")
    suspend fun wechatLogin(@Body params: Map<String, @JvmSuppressWildcards Any>): HttpResult<User>
}
