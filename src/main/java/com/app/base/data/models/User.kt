/*
 * Holds a user's id, token, sign and guide flag, parcelled field by field in a fixed order. Login
 * state comes from comparing against NOT_LOGIN.
 */
package com.app.base.data.models

import android.os.Parcel
import android.os.Parcelable

data class User(
    val userId: String = "",
    val token: String = "",
    val sign: String = "",
    var isGuide: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(token)
        out.writeString(sign)
        out.writeInt(if (isGuide) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Data-class equality compares all four fields, so a copy of NOT_LOGIN with only isGuide
     * changed counts as logged in.
     */
    fun logined(): Boolean = this != NOT_LOGIN

    companion object {
        val NOT_LOGIN = User("")
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                // Read order must match writeToParcel; any non-zero int restores isGuide as true.
                return User(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
