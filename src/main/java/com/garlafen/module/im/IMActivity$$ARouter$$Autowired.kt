/*
 * Copies intent extras into the public fields of an IMActivity, keyed by route parameter names, so
 * the activity has pageType, conversation and json ready before it builds its page.
 */
package com.garlafen.module.im

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.data.models.IMConversation

class `IMActivity$$ARouter$$Autowired` : ISyringe {

        private var serializationService: SerializationService? = null

        override fun inject(target: Any?) {
            serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
            val substitute = target as IMActivity



            // Falls back to the field's current value, 0 by default, when the page_type extra is
            // missing.
            substitute.pageType =
                substitute.intent.getIntExtra("page_type", substitute.pageType)

            substitute.conversation = substitute.intent.getParcelableExtra<IMConversation>("conversation")

            substitute.json = substitute.intent.getStringExtra("shared_json")

        }
    }
