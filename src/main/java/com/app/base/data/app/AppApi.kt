/*
 * Declares Retrofit suspend endpoints for logging out and for registering a push device, each
 * answering with an HttpResult that carries no payload.
 */
package com.app.base.data.app

import com.app.base.data.api.HttpResult
import com.app.base.data.models.Device
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AppApi {
    @GET("jeecg-boot/cube/android/logout")
    suspend fun logout(): HttpResult<Unit>

    @POST("device/add")
    suspend fun uploadPushDevice(
        @Body device: Device,
    ): HttpResult<Unit>
}
