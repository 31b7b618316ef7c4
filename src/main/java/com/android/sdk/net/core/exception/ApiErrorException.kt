package com.android.sdk.net.core.exception

/**
 * A server answer whose result code is not a success.
 */
class ApiErrorException(val code: Int, message: String?) : RuntimeException(message)
