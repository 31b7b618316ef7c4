/*
 * Group member with a check ID for selection lists and lazily computed pinyin for sorting, which
 * is also passed as a Parcelable. Both pinyin strings come from one PinyinTools call and are
 * cached together.
 */
package com.garlafen.module.im.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.android.base.adapter.recycler.CheckInterface
import com.app.base.utils.PinyinInterface
import com.app.base.utils.PinyinTools

data class GroupUser(
    var nickName: String,
    var userId: String,
    val photo: String,
) : CheckInterface, PinyinInterface, Parcelable {
    /**
     * These caches are declared in the body, so they are left out of the data class equals,
     * hashCode and copy and out of the parcel. They are rebuilt after unparceling.
     */
    private var pinyinHead: String = ""
    private var pinyinAll: String = ""

    override fun getCheckID(): String {
        return userId
    }

    override fun getPinyinHead(): String {
        // An empty value means the pinyin has not been computed yet, so if the result itself is
        // empty, the lookup runs again on every call.
        if (TextUtils.isEmpty(pinyinHead)) {
            val pinyin = PinyinTools.getPinyinHead(nickName)
            pinyinHead = pinyin[0]
            pinyinAll = pinyin[1]
        }
        return pinyinHead
    }

    override fun getPinyinAll(): String {
        if (TextUtils.isEmpty(pinyinAll)) {
            val pinyin = PinyinTools.getPinyinHead(nickName)
            pinyinHead = pinyin[0]
            pinyinAll = pinyin[1]
        }
        return pinyinAll
    }

    override fun isPreload(): Boolean {
        return false
    }

    class Creator : Parcelable.Creator<GroupUser> {
        override fun createFromParcel(parcel: Parcel): GroupUser {
            // Reads nickName, userId and photo in writeToParcel's order, and a null string throws
            // at !!.
            return GroupUser(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GroupUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupUser> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nickName)
        out.writeString(userId)
        out.writeString(photo)
    }
}
