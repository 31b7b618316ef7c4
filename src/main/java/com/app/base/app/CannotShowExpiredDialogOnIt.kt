package com.app.base.app

/**
 * 标记不可显示过期弹窗的页面
 */
interface CannotShowExpiredDialogOnIt
