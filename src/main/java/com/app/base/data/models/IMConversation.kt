/*
 * Represents one chat conversation row, holding the remote user, latest message, pin flag and
 * unread count, and can be passed between Android components as a Parcelable. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them. getHXChatType maps
 * the stored chatType onto the chat SDK's message type.
 */
package com.app.base.data.models

import android.os.Parcel
import android.os.Parcelable
import com.hyphenate.chat.EMMessage

data class IMConversation(
    /*用户图片*/
    val avatar: String,
    var chatType: Int,
    var content: String,
    val conversationId: String,
    var latestMsgTime: String,
    val msgId: String,
    val msgType: String,
    val remoteUserId: String,
    val remoteUserName: String,

    var top: Boolean,
    var unread: Int
) : Parcelable {

    /**
     * The boolean is stored as an int, so top reads back true for any non-zero value; each string
     * read is unwrapped with !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()!!
    )

    /**
     * Only CHAT_TYPE_FRIENDS (0) yields single chat; every other value, including fans, stranger
     * or followed, maps to group chat.
     */
    fun getHXChatType(): EMMessage.ChatType {
        return if (chatType == CHAT_TYPE_FRIENDS){
            EMMessage.ChatType.Chat
        } else{
            EMMessage.ChatType.GroupChat
        }
    }

    companion object {
        /*个人聊天*/
        val CHAT_TYPE_FRIENDS = 0
        /*群聊*/
        val CHAT_TYPE_GROUP = 1
        /*粉丝*/
        val CHAT_TYPE_FANS = 2
        /*陌生人*/
        val CHAT_TYPE_STRANGER = 3
        /*关注*/
        val CHAT_TYPE_FOLLOWED = 4

        @JvmField
        val CREATOR: Parcelable.Creator<IMConversation> = object : Parcelable.Creator<IMConversation> {
            override fun createFromParcel(parcel: Parcel): IMConversation {
                return IMConversation(parcel)
            }

            override fun newArray(size: Int): Array<IMConversation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This write order must match the parcel constructor's read order; top is written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeInt(chatType)
        parcel.writeString(content)
        parcel.writeString(conversationId)
        parcel.writeString(latestMsgTime)
        parcel.writeString(msgId)
        parcel.writeString(msgType)
        parcel.writeString(remoteUserId)
        parcel.writeString(remoteUserName)
        parcel.writeInt(if (top) 1 else 0)
        parcel.writeInt(unread)
    }

    override fun describeContents(): Int {
        return 0
    }
}
