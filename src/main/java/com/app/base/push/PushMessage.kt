package com.app.base.push

/**
 * AppPush项目推送相关内容实体
 *
 */
data class PushMessage(
    /**唯一消息标识*/
    val messageId: String,
    /** title通知标题*/
    var title: String,
    /** 标题之下的具体内容*/
    var text: String,
    /** 具体信息内容*/
    var content: String,
    /** 额外的扩展内容*/
    var extra: Map<String, String>
)
