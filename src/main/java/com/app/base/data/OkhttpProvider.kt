package com.app.base.data

import com.app.base.data.api.ApiInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * The REST calls: protocol headers and the user's token on every request.
 */
val apiHttpConfig: OkHttpClient.Builder.() -> Unit = {
    connectTimeout(15, TimeUnit.SECONDS)
    readTimeout(20, TimeUnit.SECONDS)
    addInterceptor(ApiInterceptor())
}

/**
 * The chunk upload sets its own headers; a piece of 5 MB takes its time.
 */
val uploadHttpConfig: OkHttpClient.Builder.() -> Unit = {
    connectTimeout(15, TimeUnit.SECONDS)
    writeTimeout(60, TimeUnit.SECONDS)
    readTimeout(60, TimeUnit.SECONDS)
}

class OkhttpProvider {

    fun getOkHttpClient(config: OkHttpClient.Builder.() -> Unit): OkHttpClient = OkHttpClient.Builder()
        .apply(config)
        .addInterceptor(Interceptor { chain ->
            val response = chain.proceed(chain.request())
            // Pages that debug their JSON switch this on with setOpenJSONLog.
            if (openJSONLog) {
                Timber.d("%s %s", chain.request().url, response.peekBody(Long.MAX_VALUE).string())
            }
            response
        })
        .build()
}
