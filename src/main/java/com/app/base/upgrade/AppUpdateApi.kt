/*
 * Declares the Retrofit request for the latest app info, sent with client type 1 by default and
 * returned as a Flowable of HttpResult.
 */
package com.app.base.upgrade

import com.app.base.data.api.HttpResult
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

interface AppUpdateApi {
    //更新版本信息
    @GET("jeecg-boot/box/cubeAppInfo/queryAppLastInfo")
    fun getVersion(@Query("clientType") type: Int = 1): Flowable<HttpResult<UpgradeResponse>>

}
