package com.app.base.push

/**
 * [PushEvent]刷新消息列表主页
 *
 */
class PushEventRefreshMessage : PushEvent<Unit>(null)
