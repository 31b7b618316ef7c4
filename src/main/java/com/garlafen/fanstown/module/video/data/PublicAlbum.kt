/*
 * Immutable album record that implements CheckInterface. It reports chamberAlbumId as its check ID
 * and exist as its preload flag, so the separate id field plays no part in checking.
 */
package com.garlafen.fanstown.module.video.data

import com.android.base.adapter.recycler.CheckInterface

data class PublicAlbum (
    val chamberAlbumId: String,
    val createTime: String,
    val deviceId: String,
    val deviceName: String,
    val deviceNumber: String,
    val devicePicture: String,
    val exist: Boolean,
    val id: String,
    val isManager: Int,
    val type: Int,
    val userId: String
) : CheckInterface {

    override fun getCheckID(): String {
        return chamberAlbumId
    }

    override fun isPreload(): Boolean {
        return exist
    }
}
