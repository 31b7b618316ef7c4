/*
 * Reads and writes JSON with one shared Gson instance; Storage keeps its entities as such strings.
 */
package com.app.base.data.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {

    private val gson = Gson()

    fun <T> fromJson(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)

    fun <T> fromType(json: String?, type: Type): T? = gson.fromJson(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)
}
