package com.garlafen.module.home.main.data

import com.app.base.data.models.CollectWorks

/**
 * 作品收藏夹
 */
data class CollectFolder(
    val collectList: List<CollectWorks>? = null,
    val collectNum: Int,
    val collectType: String,
    val id: String,
    val name: String, //收藏夹名字
    val publiclyVisible: Boolean,
    val updateTime: String,
    val userId: String
)
