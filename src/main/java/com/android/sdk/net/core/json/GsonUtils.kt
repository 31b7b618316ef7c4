/*
 * One shared Gson with default settings, also used by ServiceFactory's Retrofit converter.
 */
package com.android.sdk.net.core.json

import com.google.gson.Gson

object GsonUtils {

    private val gson = Gson()

    fun gson(): Gson = gson

    fun toJson(any: Any?): String = gson.toJson(any)

    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

}
