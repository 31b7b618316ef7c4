/*
 * Holds an upgrade check result, with defaults for every field except digest; isNewVersion
 * compares versionCode with the installed app's version code.
 */
package com.app.base.upgrade

import com.blankj.utilcode.util.AppUtils

data class UpgradeResponse(
    val clientType: Int = 0,
    val versionCode: Int = 0,
    val versionName: String = "",
    val forceUpdate: Boolean = false,
    val IsUpdate:Boolean = false,
    val updateInfo: String = "",
    val downloadUrl: String = "",
    val digest: String

) {
    /** A published release newer than this app. */
    fun isNewVersion(): Boolean = IsUpdate && versionCode > AppUtils.getAppVersionCode()
}
