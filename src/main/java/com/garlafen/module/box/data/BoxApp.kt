/*
 * Holds one app entry's metadata plus a mutable subscribe flag, and is made Parcelable by hand so
 * it can travel in a Bundle or Intent. writeToParcel writes the fields as an unnamed sequence, and
 * Creator reads them back in the same order, so any new field must sit at the same position in
 * both.
 */
package com.garlafen.module.box.data

import android.os.Parcel
import android.os.Parcelable

data class BoxApp(
    val appBanner: List<String>,
    val appDeveloper: String,
    val appDownloadnum: Int,
    val appDownloadurl: String,
    val appFilesize: Int,
    val appIntro: String,
    val appIntroduction: String,
    val appLogo: String,
    val appName: String,
    val appTag: String,
    val appVersion: String,
    val id: String,
    val isDefault: Boolean,
    val lastPublishTime: String,
    var subscribe: Boolean
) : Parcelable {
    /**
     * Swapping two writeString calls here would silently swap those fields when read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(appBanner)
        parcel.writeString(appDeveloper)
        parcel.writeInt(appDownloadnum)
        parcel.writeString(appDownloadurl)
        parcel.writeInt(appFilesize)
        parcel.writeString(appIntro)
        parcel.writeString(appIntroduction)
        parcel.writeString(appLogo)
        parcel.writeString(appName)
        parcel.writeString(appTag)
        parcel.writeString(appVersion)
        parcel.writeString(id)
        // Booleans travel as 1 or 0 and are restored with != 0.
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(lastPublishTime)
        parcel.writeInt(if (subscribe) 1 else 0)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<BoxApp> {
        /**
         * Each !! throws if a null string or list comes back.
         */
        override fun createFromParcel(parcel: Parcel) = BoxApp(
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<BoxApp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoxApp> = Creator()
    }
}
