/*
 * Copies string extras from the launching intent into WorksDetailActivity's public fields, each
 * under a fixed key. The fields keep their null defaults until inject runs. Any extra that is
 * absent from the intent sets its field to null.
 */
package com.garlafen.fanstown.module.video

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WorksDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a WorksDetailActivity throws ClassCastException here, before any
        // field is set.
        val substitute = target as WorksDetailActivity

        substitute.videoId = substitute.intent.getStringExtra("video_id")

        substitute.designedType = substitute.intent.getStringExtra("video_type")

        substitute.recommendId = substitute.intent.getStringExtra("recommend_id")

        substitute.enterType = substitute.intent.getStringExtra("enterType")

        substitute.keyword = substitute.intent.getStringExtra("keyword")

        substitute.label = substitute.intent.getStringExtra("label")
    }
}
