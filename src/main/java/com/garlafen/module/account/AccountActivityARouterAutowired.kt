/*
 * Copies the "account_login_type" int extra from the launching intent into
 * AccountActivity.loginType, and keeps the current value when the extra is absent.
 */
package com.garlafen.module.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AccountActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as AccountActivity
        // The !! throws if loginType was set to null before injection.
        substitute.loginType = substitute.intent.getIntExtra("account_login_type", substitute.loginType!!)
    }
}
