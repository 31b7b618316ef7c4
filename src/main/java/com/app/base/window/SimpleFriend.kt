/*
 * Parcelable user record used as mention data. It shows as "@nickname" in text, takes the accent
 * color, and passes its formatting to UserConvert through formatData. Only sourceUserId and
 * nickname reach the formatted output, and photo travels only through the parcel.
 */
package com.app.base.window

import android.os.Parcel
import android.os.Parcelable
import com.app.base.R
import com.app.base.mention.edit.listener.InsertData
import com.app.base.mention.model.FormatRange
import com.blankj.utilcode.util.ColorUtils

data class SimpleFriend(
    val sourceUserId: String,
    val nickname: String,
    val photo: String
) : InsertData, Parcelable {

    /**
     * Reads the three strings in the same order that writeToParcel writes them; a null string
     * makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun charSequence(): CharSequence {
        return "@$nickname"
    }

    override fun formatData(): FormatRange.FormatData {
        return UserConvert(this)
    }

    override fun color(): Int {
        return ColorUtils.getColor(R.color.colorAccent)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceUserId)
        parcel.writeString(nickname)
        parcel.writeString(photo)
    }

    /**
     * Must be named CREATOR so that Android can rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SimpleFriend> {
        override fun createFromParcel(parcel: Parcel): SimpleFriend {
            return SimpleFriend(parcel)
        }

        override fun newArray(size: Int): Array<SimpleFriend?> {
            return arrayOfNulls(size)
        }
    }


}
