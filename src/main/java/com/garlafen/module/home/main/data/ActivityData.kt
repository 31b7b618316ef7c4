/*
 * Carries an activity's fields between Android components as a Parcelable. writeToParcel writes
 * them in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Strings are written directly, but each nullable number and the url map are
 * preceded by a 0/1 presence flag.
 */
package com.garlafen.module.home.main.data

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class ActivityData(
    val id: String? = "",
    val name: String? = "",
    val activityUrl: String? = "",
    val duration: Int? = 0,
    val btnUrl: String? = "",
    val start: Long? = 0,
    val end: Long? = 0,
    val url: Map<String, String>? = null
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else readUrlMap(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(activityUrl)
        // The reader takes the flag first and reads the Int only when the flag is not 0, so the
        // flag must come before the value. For example, duration 30 is written as 1 then 30, and
        // null is written as 0 alone.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        parcel.writeString(btnUrl)
        if (start == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(start)
        }
        if (end == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(end)
        }
        // The map is written as the flag, the entry count, and then a key and value string for
        // each entry; {"a"="b"} becomes 1, 1, "a", "b".
        if (url == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(url.size)
            for ((key, value) in url) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityData> {
        override fun createFromParcel(parcel: Parcel): ActivityData {
            return ActivityData(parcel)
        }

        override fun newArray(size: Int): Array<ActivityData?> {
            return arrayOfNulls(size)
        }

        @Suppress("UNCHECKED_CAST")
        private fun readUrlMap(parcel: Parcel): Map<String, String> {
            val size = parcel.readInt()
            val map = LinkedHashMap<String?, String?>(size)
            var i = 0
            while (i != size) {
                map[parcel.readString()] = parcel.readString()
                i++
            }
            return map as Map<String, String>
        }
    }

}
