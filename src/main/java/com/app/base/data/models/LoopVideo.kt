/*
 * Concrete InteractWorks for a looping video entry that maps media type, like state and nickname
 * onto inherited fields. It builds a caption from the update time and region, and holds download
 * options that getDownloadInfo scans. Its Parcelable form carries only a marker int, so a parcel
 * round trip yields a fresh default instance.
 */
package com.app.base.data.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.app.base.R
import com.blankj.utilcode.util.StringUtils

class LoopVideo : InteractWorks() {
    var isDisplayModel: Boolean = false
    var isModelPublic: Int = 0
    var isSkip: Boolean = false
    var sourceModelUserId: String = ""
    var region: String = ""
    var model3dgaussianId: String = ""

    var isDownload: Boolean = false
    var downloadUrl: String = ""
    var downloadNum: Int = 0
    var loadValues: List<DownloadFile> = listOf()

    override fun getMediaType(): String {
        return designedType
    }

    /**
     * With region empty, returns updateTime alone; with update time T and region R, returns "T
     * <loc label> R", where the label is the app_base_edit_loc string.
     */
    fun makeTimeAndLoc(): String? {
        if (TextUtils.isEmpty(region)) {
            return updateTime
        }
        return updateTime + " " + StringUtils.getString(R.string.app_base_edit_loc) + " " + region
    }

    override fun isLiked(): Boolean {
        return isEnamoured
    }

    override fun updateLiked(liked: Boolean) {
        isEnamoured = liked
    }

    override fun getNick(): String {
        return nickName
    }

    // Parcelable
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Writes one constant int and no field values; createFromParcel reads that int, discards it
     * and builds a default object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoopVideo> = object : Parcelable.Creator<LoopVideo> {
            override fun createFromParcel(source: Parcel): LoopVideo {
                source.readInt()
                return LoopVideo()
            }

            override fun newArray(size: Int): Array<LoopVideo?> {
                return arrayOfNulls(size)
            }
        }
    }
    // Parcelable
}
