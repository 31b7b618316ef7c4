package com.app.base.data

import com.app.base.debug.Environment
import com.app.base.debug.EnvironmentAdder

/**
 * 运行时可切换的环境配置：接口、H5、微信、IM
 */
val addEnvironmentValues: EnvironmentAdder.() -> Unit = {
    add("API_ENV", Environment("测试", "Test", "https://app.staging.example/test/"))
    add("H5_ENV", Environment("测试", "Test", "https://pc.staging.example/"))
    add("WX_KEY", Environment("测试", "Test", "YOUR_WX_APP_ID"))
    add("IM_KEY", Environment("测试", "Test", "YOUR_IM_APP_KEY_TEST"))

    add("API_ENV", Environment("开发", "Dev", "https://app.staging.example/demoapp-dev/"))
    add("H5_ENV", Environment("开发", "Dev", "https://pc.demoapp-dev.staging.example/"))
    add("WX_KEY", Environment("开发", "Dev", "YOUR_WX_APP_ID"))
    add("IM_KEY", Environment("开发", "Dev", "YOUR_IM_APP_KEY_DEV"))

    add("API_ENV", Environment("生产", "Pro", "https://app.product.example/"))
    add("H5_ENV", Environment("生产", "Pro", "https://web.product.example/"))
    add("WX_KEY", Environment("生产", "Pro", "YOUR_WX_APP_ID"))
    add("IM_KEY", Environment("生产", "Pro", "YOUR_IM_APP_KEY_PRO"))
}
