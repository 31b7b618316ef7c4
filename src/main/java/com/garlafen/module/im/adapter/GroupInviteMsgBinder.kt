/*
 * Turns a group invite custom message into a localized system line and binds it with the time
 * label. The ids come from the body's params, and names come from the map that groupUserKV holds
 * for groupId, falling back to the raw id. The wording depends on whether the current user is the
 * inviter.
 */
package com.garlafen.module.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.adapter.recycler.KtViewHolder
import com.app.base.AppContext
import com.app.base.ext.isZh
import com.garlafen.module.im.R
import com.garlafen.module.im.data.GroupUser
import com.garlafen.module.im.data.groupUserKV
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import javax.inject.Inject

class GroupInviteMsgBinder @Inject constructor() : BaseMsgBinder() {

    /**
     * Key into groupUserKV for nickname lookup; set it to the shown group before items are
     * bound.
     */
    var groupId: String = ""

    override fun onBindViewHolder(holder: KtViewHolder, item: EMMessage) {
        val emCustomMessageBody = item.body as EMCustomMessageBody
        val userIdsStr = emCustomMessageBody.params["userIds"]
        // An empty userIds value splits into one empty string, so the list is not empty and a tip
        // is still built.
        val userIds = userIdsStr?.split(",")
        val invitionUserId = emCustomMessageBody.params["inviteUserId"]
        // If either param is missing, the system text is set to an empty string.
        val tip = if (!userIds.isNullOrEmpty() && invitionUserId != null) {
            getGroupInviteTip(
                invitionUserId,
                userIds
            )
        } else ""

        holder.containerView.findViewById<AppCompatTextView>(R.id.tvSysMsg).text = tip
        val tvMsgTime = holder.containerView.findViewById<AppCompatTextView>(R.id.tvMsgTime)
        processTime(tvMsgTime, item, holder.absoluteAdapterPosition)
    }

    private fun getGroupInviteTip(inviteUserId: String, userIds: List<String>): String {
        val context = AppContext.get()
        val isZh = context.currLocale.isZh()
        val sb = StringBuffer()
        // This is null when nothing is stored for groupId, and every lookup below then keeps the
        // raw id.
        val groupUserMap = groupUserKV[groupId] as Map<String, GroupUser>?

        if (EMClient.getInstance().currentUser == inviteUserId) {
            // 自己在群里面点击邀请
            sb.append(if (isZh) "你邀请了 " else "You invited ")
            // This branch quotes every id, including the current user's if it is listed, and puts
            // a comma after each. For example, with ids b,c, b named Bo and an English locale, it
            // builds You invited "Bo","c", before the suffix.
            userIds.forEach { userId ->
                var userName = userId
                val groupUser = groupUserMap?.get(userId)
                if (groupUser != null) {
                    if (groupUser.nickName != null) {
                        userName = groupUser.nickName!!
                    }
                }
                sb.append("\"$userName\",")
            }
        } else {
            var userName = inviteUserId
            if (groupUserMap != null) {
                val groupUser = groupUserMap[inviteUserId]
                if (groupUser != null) {
                    if (groupUser.nickName != null) {
                        userName = groupUser.nickName!!
                    }
                }
            }
            // 邀请好友进群
            if (isZh) {
                sb.append("\"${userName}\"邀请了")
            } else {
                sb.append("\"${userName}\" invited ")
            }
            // Example with a Chinese locale, inviter x with no stored name, and ids b,c where b is
            // the current user: it builds "x"邀请了你,"c", and then the trailing comma is cut.
            userIds.forEach { userId ->
                if (EMClient.getInstance().currentUser == userId) {
                    sb.append(if (isZh) "你," else "you,")
                } else {
                    var userName1 = userId
                    if (groupUserMap != null) {
                        val groupUser = groupUserMap[userId]
                        if (groupUser != null) {
                            if (groupUser.nickName != null) {
                                userName1 = groupUser.nickName!!
                            }
                        }
                    }
                    sb.append("\"$userName1\",")
                }
            }
        }
        var tip = sb.toString()
        // Every entry appends a comma and the list is known to be non-empty, so exactly one
        // trailing comma is removed here before the suffix.
        if (tip.endsWith(",")) {
            tip = tip.substring(0, tip.length - 1)
        }
        if (isZh) {
            tip += " 加入了群聊"
        } else {
            tip += " join the group chat"
        }
        return tip
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        return KtViewHolder(inflater.inflate(R.layout.im_msg_system, parent, false))
    }
}
