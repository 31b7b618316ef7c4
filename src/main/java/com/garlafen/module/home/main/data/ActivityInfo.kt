/*
 * Carries an activity's amounts, quotas and time strings between Android components as a
 * Parcelable. It writes every field in declaration order and reads them back through CREATOR and
 * the Parcel constructor.
 */
package com.garlafen.module.home.main.data

import android.os.Parcel
import android.os.Parcelable

data class ActivityInfo(
    val amount: Int,
    val cashbackAmount: Int,
    val createTime: String,
    val delFlag: Int,
    val deposit: Int,
    val description: String,
    val endTime: String,
    val id: Int,
    val name: String,
    val num: Int,
    val operateDeposit: Int,
    val quota: Int,
    val remainQuota: Int,
    val startTime: String,
    val updateTime: String,
    val userId: Int
) : Parcelable {
    /**
     * Reads each field in the order writeToParcel writes it. Every String goes through !!, so a
     * null string at any of those positions throws instead of building an object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    /**
     * Ints and Strings are interleaved as declared, for example amount, cashbackAmount, then
     * createTime. Moving a field here needs the same move in the constructor, or later values land
     * in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeInt(cashbackAmount)
        parcel.writeString(createTime)
        parcel.writeInt(delFlag)
        parcel.writeInt(deposit)
        parcel.writeString(description)
        parcel.writeString(endTime)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(num)
        parcel.writeInt(operateDeposit)
        parcel.writeInt(quota)
        parcel.writeInt(remainQuota)
        parcel.writeString(startTime)
        parcel.writeString(updateTime)
        parcel.writeInt(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityInfo> {
        override fun createFromParcel(parcel: Parcel): ActivityInfo {
            return ActivityInfo(parcel)
        }

        override fun newArray(size: Int): Array<ActivityInfo?> {
            return arrayOfNulls(size)
        }
    }

}
