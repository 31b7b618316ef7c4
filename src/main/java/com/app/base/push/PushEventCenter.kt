/*
 * Singleton event hub built on LiveBus, where constant string keys name in-app events. A sender
 * posts a value under a tag, and observers get LiveData for that same tag. The tag string is the
 * only link between sender and receivers, so both sides must use the same constant.
 */
package com.app.base.push

import androidx.lifecycle.LiveData
import com.android.base.app.aac.LiveBus
import com.app.base.data.models.BaseInteractWorks

/**
 * 应用内消息推送管理器：基于[LiveBus],推送应用内基本消息类型
 *
 */
object PushEventCenter : LiveBus() {
    /**推送拍品作品Works事件类型事件Key：视频封面变更*/
    const val EVENT_VIDEO_COVER = "video_cover"

    /**推送拍品作品Works事件类型事件Key：删除*/
    const val EVENT_WORK_DELETE = "delete"

    /**推送拍品作品Works事件类型事件Key：编辑*/
    const val EVENT_ACTION_EDIT = "edit"

    /**推送拍品作品Works事件类型事件Key：点赞*/
    const val EVENT_ACTION_LIKE = "like"

    /**推送拍品作品Works事件类型事件Key：收藏*/
    const val EVENT_ACTION_COLLECT = "collect"

    /**推送消息类型Message事件Key：刷新消息列表*/
    const val REFRESH_MESSAGE_LIST = "refresh_message_list"

    /**推送用户Nick/Name更新事件：更新备注名/更改昵称*/
    const val NICK_UPDATED = "nick_updated"

    /**推送关注Follow关系状态更新事件：取关/关注*/
    const val FOLLOW_STATUS = "follow_status"

    /**推送打开好友列表事件*/
    const val OPEN_FRIENDS_LIST = "open_friends_list"

    /**推送群成员Members变更事件：添加成员/退出群组*/
    const val UPDATE_MEMBERS = "update_members"

    /**推送会话Conversation更新事件*/
    const val UPDATE_CONVERSATION = "update_conversation"

    const val BOX_LIST_UPDATED = "box_list_updated"

    //联系人选择器
    const val EVENT_CHOOSE_FRIEND = "choose_friend"

    /**推送语言Language变更事件Key*/
    const val LANGUAGE_CHANGED = "language_changed"

    /**推送消息*/
    inline fun <reified T> pushMessage(message: T, tag: String) {
        // The reified type lets callers push any value. Nothing here checks that the receiver asks
        // for the same type under this tag.
        getSender(tag).postValue(message)
    }

    /**接收消息*/
    inline fun <reified T> receiverMessage(tag: String): LiveData<T?> {
        // The element type is nullable because the caller chooses T freely and this call cannot
        // promise a value.
        return getReceiver(tag)
    }

    /**推送拍品作品*/
    fun pushWorks(value: BaseInteractWorks, tag: String) {
        // This is the same as pushMessage but fixed to BaseInteractWorks. It pairs with
        // receiverWorks, which can then declare a non-null element type.
        getSender(tag).postValue(value)
    }

    /**接收拍品作品*/
    fun receiverWorks(tag: String): LiveData<BaseInteractWorks> {
        return getReceiver(tag)
    }
}
