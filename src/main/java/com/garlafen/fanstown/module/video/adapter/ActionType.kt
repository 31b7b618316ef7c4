package com.garlafen.fanstown.module.video.adapter

/**
 * 点击类型
 */
enum class ActionType {
    // 收藏
    COLLECT,

    // 点赞
    LIKE,

    // 评论
    COMMENT,

    // 分享
    SHARE,

    // 下载
    DOWNLOAD,

    // 关注
    FOLLOW,

    // 编辑
    EDIT,

    // 头像
    AVATAR,

}
