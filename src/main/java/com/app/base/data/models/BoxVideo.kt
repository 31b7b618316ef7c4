/*
 * A box video work whose liked flag is isFavour, filled from the JSON key enamoured through Gson,
 * and whose media type is optType. Parceling keeps the BaseWorks approach: one marker int, and
 * CREATOR returns a new default BoxVideo.
 */
package com.app.base.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class BoxVideo() : BaseInteractWorks() {

    /**
     * Reads nickName, not the nickname field BaseWorks returns.
     */
    override fun getNick(): String {
        return nickName
    }

    var createTime = ""
    var designedNum = 0
    var interestUsersNum = 0
    var isBoxView = false
    var type = 0
    var playNum = 0

    var boxNum = 0
    var designedModelId: String = ""
    var previewPicture: String = ""
    var optType: String = ""
    var disparityMapUrl: String = ""
    var disparityMapVideoUrl = ""
    var contentType: Int = 0
    var msg: String = ""

    @SerializedName("enamoured")
    var isFavour: Boolean = false


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * optType values box, static and normal make isBoxVideo, isStaticPhoto and isRecreateVideo
     * true, and the same value becomes the reply body type.
     */
    override fun getMediaType(): String {
        return optType
    }

    override fun isLiked(): Boolean {
        return isFavour
    }

    override fun updateLiked(newValue: Boolean) {
        isFavour = newValue
    }

    companion object CREATOR : Parcelable.Creator<BoxVideo> {
        override fun createFromParcel(parcel: Parcel): BoxVideo {
            parcel.readInt()
            return BoxVideo()
        }

        override fun newArray(size: Int): Array<BoxVideo?> {
            return arrayOfNulls(size)
        }
    }
}
