package com.android.common.web

import android.os.Bundle

/**
 * ClassName: BaseCustomJsCallInterceptor
 * Description: 自定义Js拦截接口
 */
interface BaseCustomJsCallInterceptor : JsCallInterceptor {

    /**
     * 初始化
     *
     * @param hostFragment 宿主Fragment
     */
    fun onInit(hostFragment: BaseWebFragment, arguments: Bundle?)
}
