/*
 * Describes an image with id, size, label, description and an optional location array, exposing
 * its full and thumbnail addresses as Uri values and passing itself through Parcels. The companion
 * object serves as the Parcelable CREATOR that rebuilds instances through the parcel constructor.
 */
package com.app.base.data.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Image(
    val Id: String = "",
    val Height: Int = 0,
    val Width: Int = 0,
    val size: String = "",
    val Image: String = "",
    val Thumb: String = "",
    val Label: String = "",
    val Desc: String = "",
    val Loc: Array<String>? = null
): Parcelable {

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parsed again on each access rather than cached.
     */
    val uri: Uri get(){
        return Uri.parse(Image)
    }

    val thumbUri: Uri get(){
        return Uri.parse(Thumb)
    }

    /**
     * Reads in the same order writeToParcel writes; Loc may come back null, while every string is
     * unwrapped with !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()!!,
        parcel.readInt()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArray()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Id)
        parcel.writeInt(Height)
        parcel.writeInt(Width)
        parcel.writeString(size)
        parcel.writeString(Image)
        parcel.writeString(Thumb)
        parcel.writeString(Label)
        parcel.writeString(Desc)
        parcel.writeStringArray(Loc)
    }

    override fun describeContents(): Int {
        return 0
    }
}
