package com.android.sdk.net.rxjava

import com.android.sdk.net.core.exception.ApiErrorException
import com.app.base.data.api.HttpResult
import io.reactivex.Flowable

/**
 * The data of each successful answer; a failed answer ends the stream with [ApiErrorException].
 * A success without data gives nothing.
 */
fun <T> Flowable<HttpResult<T>>.resultExtractor(): Flowable<T> = flatMap { result ->
    if (result.isSuccess()) {
        result.data?.let { Flowable.just(it) } ?: Flowable.empty()
    } else {
        Flowable.error(ApiErrorException(result.code, result.message))
    }
}
