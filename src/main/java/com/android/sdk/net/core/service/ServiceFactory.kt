package com.android.sdk.net.core.service

import com.android.sdk.net.core.json.GsonUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit API interfaces of one server: [create] for suspend functions and plain calls,
 * [createApiWithRxjava] for APIs that return RxJava streams.
 */
class ServiceFactory(private val okHttpClient: OkHttpClient, private val baseUrl: String) {

    private val retrofit: Retrofit by lazy { newBuilder().build() }

    private val rxRetrofit: Retrofit by lazy {
        newBuilder().addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync()).build()
    }

    private fun newBuilder() = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(GsonUtils.gson()))

    fun <T> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)

    fun <T> createApiWithRxjava(serviceClass: Class<T>): T = rxRetrofit.create(serviceClass)

}
