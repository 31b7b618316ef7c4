package com.android.sdk.cache.data

import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Captures a generic type for reading stored entities: `object : TypeFlag<List<String>>() {}.type`.
 */
abstract class TypeFlag<T> {

    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]

    @Suppress("UNCHECKED_CAST")
    val rawType: Class<T> = TypeToken.get(type).rawType as Class<T>

}
