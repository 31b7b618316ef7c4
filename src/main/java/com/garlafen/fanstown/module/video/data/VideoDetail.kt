/*
 * Holds one video's detail record (flags, counters, author fields and image links) and flattens it
 * into an Android Parcel so it can be passed between components. writeToParcel writes the fields
 * in constructor order, and the nested Creator reads them back in exactly that order, so any field
 * added or moved must change both lists together. CREATOR exposes that Creator where the
 * Parcelable framework looks for it.
 */
package com.garlafen.fanstown.module.video.data

import android.os.Parcel
import android.os.Parcelable

data class VideoDetail(
    /**
     * 是否收藏
     */
    var collect: Boolean,
    val designedModelId: String,
    /**
     * 是否点赞
     */
    var enamoured: Boolean,
    /**
     * 是否关注
     */
    var interestUser: Boolean,
    val sourceUserId: String,
    val type: Int,
    val boxNum: Int,
    var collectNum: Int,
    val commentNum: Int,
    val createTime: String,
    val designedNum: Int,
    val disparityMapUrl: String? = null,
    /**
     * 点赞数
     */
    var enamouredNum: Int,
    val id: String,
    val interestUsersNum: Int,
    val labels: String,
    val nickName: String,
    val photo: String,
    val playNum: Int,
    val shareNum: Int,
    val smallPicture: String,
    val title: String? = null,
    val userId: String,
    val userStatus: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as int 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (collect) 1 else 0)
        parcel.writeString(designedModelId)
        parcel.writeInt(if (enamoured) 1 else 0)
        parcel.writeInt(if (interestUser) 1 else 0)
        parcel.writeString(sourceUserId)
        parcel.writeInt(type)
        parcel.writeInt(boxNum)
        parcel.writeInt(collectNum)
        parcel.writeInt(commentNum)
        parcel.writeString(createTime)
        parcel.writeInt(designedNum)
        // disparityMapUrl may be null; writeString stores the null, and the reader takes it back
        // without a non-null assertion, as it does for title.
        parcel.writeString(disparityMapUrl)
        parcel.writeInt(enamouredNum)
        parcel.writeString(id)
        parcel.writeInt(interestUsersNum)
        parcel.writeString(labels)
        parcel.writeString(nickName)
        parcel.writeString(photo)
        parcel.writeInt(playNum)
        parcel.writeInt(shareNum)
        parcel.writeString(smallPicture)
        parcel.writeString(title)
        parcel.writeString(userId)
        parcel.writeInt(userStatus)
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VideoDetail> {
        override fun createFromParcel(parcel: Parcel): VideoDetail {
            // Arguments are positional and must mirror the write order. The !! on each
            // non-nullable string throws if the parcel holds null at that position.
            return VideoDetail(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(), parcel.readString(), parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(), parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Gives the framework an all-null array of the requested size to fill.
         */
        override fun newArray(size: Int): Array<VideoDetail?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoDetail> = Creator()
    }
}
