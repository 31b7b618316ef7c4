/*
 * Provides the shared binding helpers for chat message rows built on EMMessage items. Every helper
 * reads conversation details, the current user and callbacks through the owning adapter, cast to
 * MessageAdapter, so a binder only works while attached to that adapter type. Subclasses call
 * these helpers while binding a row to set up the long-press menu, the sender's avatar and
 * nickname, a retry action for failed sends, the time header, a quoted-message preview and the
 * voice bar width.
 */
package com.garlafen.module.im.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.android.base.adapter.recycler.ItemViewBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.app.base.config.DisplayConfigProvider
import com.app.base.data.models.MsgQuote
import com.app.base.utils.setRoundCornerSize
import com.app.base.widget.dialog.DialogManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.module.im.R
import com.garlafen.module.im.data.getFormattedTime
import com.garlafen.module.im.data.groupUserKV
import com.garlafen.module.im.dialog.MsgOpPop
import com.google.android.material.imageview.ShapeableImageView
import com.hyphenate.chat.EMMessage

abstract class BaseMsgBinder : ItemViewBinder<EMMessage, KtViewHolder>() {

    fun processLongPress(itemView: ViewGroup, msg: EMMessage) {
        // Only direct children are checked, and the first one whose tag matches the string
        // resource gets the listener; if none matches, the row has no long-press menu.
        itemView.children.firstOrNull { it.tag == Resources.getString(R.string.im_msg_tag_pop) }?.run {
            setOnLongClickListener {
                KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity())
                // The popup opens 200 ms after the keyboard is hidden, and returning true consumes
                // the long press.
                postDelayed({
                    MsgOpPop(itemView.context).show(itemView, msg, onMenuClick)
                }, 200L)
                true
            }
        }
    }

    fun setRecvAvatarAndNick(item: EMMessage, sivRecv: ShapeableImageView, tvFriendNick: TextView) {
        // The cast requires the avatar to sit in a ConstraintLayout, and assigning the params back
        // applies the margin change.
        sivRecv.layoutParams = (sivRecv.layoutParams as ConstraintLayout.LayoutParams).apply {
            if (isGroupChat) {
                tvFriendNick.visible()
                topMargin = Sizes.dp2px(8)
                var userName = ""
                var avatar = ""
                var userId = ""
                // If there is no member map for this conversation, or the sender is missing from
                // it, all three values stay empty: an empty avatar is loaded, the nickname is
                // blank, and a click passes an empty id.
                groupUserKV[conversationId]?.let {
                    avatar = it[item.from]?.photo.orEmpty()
                    userName = it[item.from]?.nickName.orEmpty()
                    userId = it[item.from]?.userId.orEmpty()
                } ?: let {
                    userId = ""
                    avatar = ""
                    userName = ""
                }
                ImageLoaderFactory.getImageLoader().display(sivRecv, avatar, DisplayConfigProvider.userAvatarConfig)
                tvFriendNick.text = userName
                sivRecv.onDebouncedClick {
                    // The click is ignored when the sender is null, but the id passed on is the
                    // one looked up from the member map, not the sender field.
                    item.from?.let {
                        getChatAdapter().jumpUserHome?.invoke(userId)
                    }
                }
            } else {
                // The margin is reset to 0 here so that a group-chat margin from an earlier
                // binding of the same view does not carry over.
                topMargin = 0
                tvFriendNick.gone()
                ImageLoaderFactory.getImageLoader().display(sivRecv, singleChatAvatar, DisplayConfigProvider.userAvatarConfig)
                sivRecv.onDebouncedClick {
                    getChatAdapter().jumpUserHome?.invoke(singleChatUserId)
                }
            }
        }
        sivRecv.setRoundCornerSize(Sizes.dp2px(4) * 1.0F)
    }

    fun checkSendStatus(holder: KtViewHolder, item: EMMessage) {
        holder.itemView.findViewById<ImageView>(R.id.ivStatus)?.let { ivStatus ->
            if (item.status() == EMMessage.Status.FAIL) {
                ivStatus.visible()
            } else {
                ivStatus.gone()
            }
            // The retry listener is attached whether or not the icon is shown, and it only asks
            // the adapter's resend callback after the user confirms.
            ivStatus.onDebouncedClick {
                DialogManager.showConfirmDialog(ivStatus.context) {
                    setTitle(Resources.getString(R.string.dialog_title))
                    setMessage(ivStatus.context.getString(R.string.im_send_message_again))
                    setPositiveText(Resources.getString(R.string.im_send_again))
                    setPositiveListener {
                        getChatAdapter().resendMessage?.invoke(item)
                    }
                }
            }
        }
    }

    fun getMyAvatar() : String{
        return getChatAdapter().myAvatar
    }

    /**
     * This throws ClassCastException if the binder is used by any adapter other than
     * MessageAdapter.
     */
    private fun getChatAdapter(): MessageAdapter {
        return adapter as MessageAdapter
    }

    private val onMenuClick: ((Int, EMMessage) -> Unit)?
        get() = getChatAdapter().onMenuClick

    val conversationId: String
        get() = getChatAdapter().conversation.conversationId

    val isGroupChat: Boolean
        get() = getChatAdapter().isGroupChat

    val singleChatAvatar: String
        get() = getChatAdapter().conversation.avatar

    val singleChatUserId: String
        get() = getChatAdapter().conversation.remoteUserId

    /**
     * 消息展示时间，2小时间相隔展示
     */
    fun processTime(tvMsgTime: TextView, curr: EMMessage, index: Int) {
        val time = getFormattedTime(curr.msgTime)
        // The first item always shows its time; later items compare themselves with the item just
        // before them.
        if (index == 0) {
            tvMsgTime.visible()
            tvMsgTime.text = time
        } else {
            val preTimestamp = (adapterItems[index - 1] as EMMessage).msgTime
            // The threshold is 7,200,000 ms. For example, with the previous message at 10:00, a
            // message at 11:59 hides its time and one at 12:00 shows it.
            if (curr.msgTime - preTimestamp >= 1000 * 60 * 60 * 2) {
                tvMsgTime.text = time
                tvMsgTime.visible()
            } else {
                tvMsgTime.gone()
            }
        }
    }

    private fun getInGroupUserNameById(userId: String): String {
        val names = groupUserKV[conversationId]
        var realName = ""
        names?.get(userId)?.let {
            realName = it.nickName.orEmpty()
        }
        return realName
    }

    fun getUserRealName(userId: String): String {
        // In a group the name comes from the member map, which may give an empty string. Otherwise
        // the id is compared with the current user's id, and any other id is given the remote
        // user's name.
        return if (isGroupChat) {
            getInGroupUserNameById(userId)
        } else if (userId == getChatAdapter().me.id.toString()) {
            getChatAdapter().me.nickName
        } else {
            getChatAdapter().conversation.remoteUserName
        }
    }

    fun setQuote(ext: Map<String, Any>, tvReference: TextView, clReference: View, refClick: ((View, String,String,String) -> Unit)? = null) {
        // The container is shown first and hidden again only when the "msgQuote" key is absent.
        // The value must be a JSON String, or the cast throws.
        clReference.visible()
        ext["msgQuote"]?.let {
            val msgQuote = GsonUtils.fromJson(it as String, MsgQuote::class.java)
            tvReference.text = getUserRealName(msgQuote.msgSender) + ":" + msgQuote.msgPreview
            clReference.onDebouncedClick {
                refClick?.invoke(clReference, msgQuote.msgID,msgQuote.msgType,msgQuote.msgPreview)
            }
        } ?: kotlin.run {
            clReference.gone()
        }
    }

    fun setVoiceBarLength(ivBar: ImageView, duration: Int) {
        // The width grows in steps: for example, a duration of 15 gives 118 dp, and 40 or more
        // gives 178 dp, while zero or negative values fall into the 88 dp step.
        ivBar.layoutParams.width = when {
            duration <= 9 -> Sizes.dp2px(88)
            duration <= 19 -> Sizes.dp2px(118)
            duration <= 39 -> Sizes.dp2px(148)
            else -> Sizes.dp2px(178)
        }
    }
}
