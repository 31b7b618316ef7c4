/*
 * Injectable singleton that wraps utilcode helpers for network connectivity, the app version name
 * and manifest meta-data lookups.
 */
package com.app.base.app

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.NetworkUtils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AndroidKit @Inject constructor() {

    /**
     * Queried again on every read, never cached.
     */
    val isConnected get() = NetworkUtils.isConnected()

    val appVersionName: String get() = AppUtils.getAppVersionName()

    fun getManifestValue(key: String): String = MetaDataUtils.getMetaDataInApp(key)
}
