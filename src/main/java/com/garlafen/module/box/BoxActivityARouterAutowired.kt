/*
 * Copies the "key_page_type", "key_box_data" and "key_video_url" extras from a BoxActivity's
 * launch intent into its matching fields.
 */
package com.garlafen.module.box

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BoxActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a BoxActivity or the cast throws. A missing extra sets its field to
        // null, replacing the "" default.
        val substitute = target as BoxActivity
        substitute.pageType = substitute.intent.getStringExtra("key_page_type")
        substitute.boxJson = substitute.intent.getStringExtra("key_box_data")
        substitute.url = substitute.intent.getStringExtra("key_video_url")
    }
}
