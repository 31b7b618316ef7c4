/*
 * Plain immutable data holder for one system notification, including its read flag and creation
 * time.
 */
package com.garlafen.module.im.data

data class SystemNotification(
    val id: String,
    val title: String,
    val content: String,
    val isRead: Boolean,
    val createTime: String,
    val userId: String,
    val msgBtlink: String,
    val contentId: String,
)
