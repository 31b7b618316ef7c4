/*
 * Holds one box device record, passed between components as a Parcelable and checked through
 * CheckInterface.
 */
package com.garlafen.module.box.data

import android.os.Parcelable
import com.android.base.adapter.recycler.CheckInterface
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoxDevice(
    val activity: Boolean,
    val activityUrl: String,
    val chamberAlbumId: String,
    val createTime: String,
    val deviceId: String,
    var deviceName: String,
    val deviceNumber: String,
    val devicePicture: String,
    var exist: Boolean,
    val id: String,
    val isManager: Int,
    val type: Int,
    val userId: Int
) : CheckInterface, Parcelable {

    /**
     * The check id is the chamber album id, not id or deviceId.
     */
    override fun getCheckID(): String {
        return chamberAlbumId
    }

    /**
     * Preload status follows the mutable exist flag, so reassigning exist changes this result.
     */
    override fun isPreload(): Boolean = exist
}
