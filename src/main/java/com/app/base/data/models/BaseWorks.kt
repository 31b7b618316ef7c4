/*
 * Holds the fields shared by all works, splits the comma-separated labels string into a list, and
 * bases equality and hashing on id alone. Reading back through CREATOR consumes one int and
 * returns a fresh default BaseWorks, so no field values survive a parcel round trip.
 */
package com.app.base.data.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

open class BaseWorks : Parcelable {
    var id: String = ""
    var modelId: String = ""
    var designedType: String = ""

    var userStatus = 0
    var title = ""
    var intro = ""
    var smallPicture: String = ""
    var labels: String = ""
    var groupId: String = ""
    var enamouredState: String = ""
    var enamouredNum: Int = 0
    var isEnamoured: Boolean = false
    var updateTime: String = ""
    var userId: String = ""
    var sourceUserId = ""
    var photo: String = ""
    /**
     * Subclasses may override this to read nickName instead, as BoxVideo does.
     */
    open fun getNick(): String = nickname
    var nickname = ""
    var nickName = ""

    fun getLabelList(): MutableList<String> {
        val n = labels.trim()
        if (TextUtils.isEmpty(n)) {
            return arrayListOf()
        } else {
            // A lone character is never split, so "," stays [","]; otherwise only the whole string
            // was trimmed, so "a, b" gives ["a", " b"] and "a,,b" keeps an empty middle entry.
            if (n.length != 1 && n.indexOf(",") >= 0) {
                return n.split(",").toMutableList()
            } else {
                return arrayListOf(n)
            }
        }
    }

    fun getLabelWithSharp():String{
        val buffer = StringBuilder()
        getLabelList().forEach {
            // Each label gets a leading # and a trailing space, so "a,b" gives "#a #b " and empty
            // labels give "".
            buffer.append("#$it ")
        }
        return buffer.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is parceled; the fields are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun equals(other: Any?): Boolean {
        // Any two works with the same id are equal, even across subclasses.
        if (other != null && other is BaseWorks) {
            return other.id == this.id
        }
        return false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<BaseWorks> {
        override fun createFromParcel(parcel: Parcel): BaseWorks {
            parcel.readInt()
            return BaseWorks()
        }

        override fun newArray(size: Int): Array<BaseWorks?> {
            return arrayOfNulls(size)
        }
    }
}
