package com.android.common.web

import com.android.base.app.fragment.BaseFragment

/**
 * 全局通用的 Js注入接口 处理
 */
fun doAction(method: String, args: Array<String>?, resultReceiver: ResultReceiver?, fragment: BaseFragment) {
}
