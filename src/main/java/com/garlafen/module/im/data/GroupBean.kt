/*
 * Parcelable group record that also builds the member grids a screen shows. groupRole 1 marks the
 * owner, which caps the preview at 18 members instead of 19 and adds a remove entry after the add
 * entry. Both entries are GroupUser placeholders whose userId is "add" or "remove". Creator must
 * read fields in the exact order writeToParcel writes them.
 */
package com.garlafen.module.im.data

import android.os.Parcel
import android.os.Parcelable
import com.hyphenate.chat.EMClient

data class GroupBean(
    val announcement: String,
    var avatar: String,
    val groupId: String,
    var groupName: String,
    var groupRole: Int,
    var groupUserList: ArrayList<GroupUser>,
    var nickName: String,
    var top: Boolean
) : Parcelable {
    /**
     * Builds a new list on each read. For example, an owner with 25 members gets the first 18,
     * then add and remove, 20 items in all, while a non-owner gets 19 members plus add.
     */
    val showList: ArrayList<GroupUser> get() {
        val r: ArrayList<GroupUser> = ArrayList()
        val maxShowSize = if (groupRole == 1) {
            18// 群主展示18个头像
        } else {
            19
        }
        if (groupUserList.size > maxShowSize) {
            r.addAll(groupUserList.subList(0, maxShowSize))
        } else {
            r.addAll(groupUserList)
        }
        r.add(GroupUser("", "add", ""))// 添加按钮
        if (groupRole == 1) {
            // 群主才有删除按钮
            r.add(GroupUser("", "remove", ""))
        }
        return r
    }

    /**
     * Same as showList, but with every member and no cap.
     */
    val allList: ArrayList<GroupUser> get() {
        val r: ArrayList<GroupUser> = ArrayList()
        r.addAll(groupUserList)
        r.add(GroupUser("", "add", ""))// 添加按钮
        if (groupRole == 1) {
            // 群主才有删除按钮
            r.add(GroupUser("", "remove", ""))
        }
        return r
    }

    /**
     * Every member except the signed-in user, compared by userId against EMClient's current user.
     */
    val removeList: List<GroupUser> get() {
        val r = ArrayList<GroupUser>()
        for (user in groupUserList) {
            if (EMClient.getInstance().currentUser != user.userId) {
                r.add(user)
            }
        }
        return r
    }

    /**
     * True when showList has cut members off, using the same limit of 18 or 19.
     */
    fun canShowMore(): Boolean {
        val maxShowSize = if (groupRole == 1) {
            18// 群主展示18个头像
        } else {
            19
        }
        return groupUserList.size > maxShowSize
    }

    /**
     * Slots left under a 200-member limit. 150 members gives 50, and more than 200 members gives a
     * negative number.
     */
    fun lastMaxSize(): Int {
        return 200 - groupUserList.size
    }

    class Creator : Parcelable.Creator<GroupBean> {
        /**
         * Reads follow writeToParcel's order, and any null string fails at the !! below with a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): GroupBean {
            val announcement: String? = parcel.readString()
            val avatar: String? = parcel.readString()
            val groupId: String? = parcel.readString()
            val groupName: String? = parcel.readString()
            val groupRole: Int = parcel.readInt()
            // The member count is written before the members, so the loop knows how many GroupUser
            // records to read.
            val size: Int = parcel.readInt()
            val groupUserList: ArrayList<GroupUser> = arrayListOf()
            for (index in 0 until size) {
                groupUserList.add(GroupUser.CREATOR.createFromParcel(parcel))
            }
            val nickName: String? = parcel.readString()
            val top: Boolean = parcel.readInt() != 0
            return GroupBean(announcement!!, avatar!!, groupId!!, groupName!!, groupRole, groupUserList, nickName!!, top)
        }

        override fun newArray(size: Int): Array<GroupBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(announcement)
        out.writeString(avatar)
        out.writeString(groupId)
        out.writeString(groupName)
        out.writeInt(groupRole)
        val size: Int = groupUserList.size
        out.writeInt(size)
        for (index in 0 until size) {
            groupUserList.get(index).writeToParcel(out, flags)
        }
        out.writeString(nickName)
        out.writeInt(if (top) 1 else 0)
    }
}
