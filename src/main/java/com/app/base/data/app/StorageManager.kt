package com.app.base.data.app

import android.content.Context
import com.app.base.data.models.User
import com.app.base.data.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton

/** Where AppDataSource keeps the logged-in user, in the stable storage. */
internal const val KEY_APP_USER = "app_user"

/**
 * Values kept across starts: the stable storage for the app, and a storage of each user's own,
 * which the user logged in now reads and writes.
 */
@Singleton
class StorageManager @Inject constructor(private val context: Context) {

    private val stableStorage by lazy { Storage(context, "app_stable_storage") }

    fun stableStorage(): Storage = stableStorage

    fun userStorage(): Storage {
        val userId = stableStorage.getEntity(KEY_APP_USER, User::class.java)?.userId ?: ""
        return Storage(context, "app_user_storage_$userId")
    }
}

/**
 * One SharedPreferences file; entities are kept as JSON.
 */
class Storage(context: Context, name: String) {

    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun <T> getEntity(key: String, clazz: Class<T>): T? = JsonUtils.fromJson(getString(key), clazz)

    fun <T> getEntity(key: String, type: Type): T? = JsonUtils.fromType(getString(key), type)

    inline fun <reified T> getEntity(key: String): T? = getEntity(key, object : TypeToken<T>() {}.type)

    fun putEntity(key: String, entity: Any?) = putString(key, JsonUtils.toJson(entity))

    fun getString(key: String, defaultValue: String? = null): String? = preferences.getString(key, defaultValue)

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun remove(key: String) = preferences.edit().remove(key).apply()
}
