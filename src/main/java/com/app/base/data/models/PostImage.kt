/*
 * Parcelable value for one image in a post: a source string, a description, a pixel size, an
 * optional location array and a label. getUri parses the source string into a Uri on each call.
 * writeToParcel and CREATOR must keep the same field order: two strings, two ints, a string array,
 * then a string.
 */
package com.app.base.data.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class PostImage(
    val Image: String = "",
    val Desc: String = "",
    val Height: Int = 0,
    val Width: Int = 0,
    val Loc: Array<String>? = null,
    val Label: String = ""
) : Parcelable {

    fun getUri(): Uri = Uri.parse(Image)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Image)
        dest.writeString(Desc)
        dest.writeInt(Height)
        dest.writeInt(Width)
        dest.writeStringArray(Loc)
        dest.writeString(Label)
    }

    // Parcelable
    override fun describeContents(): Int {
        return 0;
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostImage> = object : Parcelable.Creator<PostImage> {
            // Reads mirror the write order exactly. A null Loc written by writeStringArray comes
            // back as null from createStringArray, while the !! reads rely on the other strings
            // having been written non-null.
            override fun createFromParcel(source: Parcel): PostImage {
                return PostImage(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readInt(),
                    source.createStringArray(),
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PostImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
