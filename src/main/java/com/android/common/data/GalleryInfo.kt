/*
 * Carries a gallery's title, start position, transition flag, image URLs and vertical offset
 * between Android components by writing them to a Parcel and rebuilding them.
 */
package com.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class GalleryInfo(
    val title: String = "",
    val position: Int,
    val useTransition: Boolean = false,
    val urls: List<String> = mutableListOf(),
    val transOffsetY: Int = 0
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(position)
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (useTransition) 1 else 0)
        parcel.writeStringList(urls)
        parcel.writeInt(transOffsetY)
    }

    companion object CREATOR : Parcelable.Creator<GalleryInfo> {
        override fun createFromParcel(parcel: Parcel): GalleryInfo {
            // Reads must follow writeToParcel's field order exactly, and a null title or URL list
            // throws here.
            return GalleryInfo(parcel.readString()!!,parcel.readInt(),parcel.readInt()!=0,parcel.createStringArrayList()!!,parcel.readInt())
        }

        override fun newArray(size: Int): Array<GalleryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
