package com.app.base.data.api

/**
 * The envelope of every answer of the backend: code 200 is success, else message tells why.
 */
data class HttpResult<T>(
    val code: Int = 0,
    val message: String = "",
    val data: T? = null
) {
    fun isSuccess(): Boolean = code == 200
}
