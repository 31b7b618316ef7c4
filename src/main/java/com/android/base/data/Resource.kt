package com.android.base.data

/**
 * The outcome of a request as LiveData carries it.
 */
class Resource<T> private constructor(private val error: Throwable?) {

    fun isError() = error != null

    fun error(): Throwable = checkNotNull(error) { "Not an error" }

    companion object {
        fun <T> error(error: Throwable) = Resource<T>(error)
    }
}
