package com.app.base.upgrade

/**
 * Every field except digest has a default, so digest must always be supplied.
 */
data class UpgradeResponse(
    val clientType: Int = 0,
    val versionCode: Int = 0,
    val versionName: String = "",
    val forceUpdate: Boolean = false,
    val IsUpdate:Boolean = false,
    val updateInfo: String = "",
    val downloadUrl: String = "",
    val digest: String

)
