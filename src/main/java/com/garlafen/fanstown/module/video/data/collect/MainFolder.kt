/*
 * Holds one favorites folder's data and plugs it into CheckInterface by mapping both interface
 * methods onto existing fields.
 */
package com.garlafen.fanstown.module.video.data.collect

import com.android.base.adapter.recycler.CheckInterface

data class MainFolder(
    /**
     * 创建时间
     */
    val createTime: String,
    /**
     * 删除标记
     */
    val delFlag: Int,
    /**
     * 收藏夹描述
     */
    val description: String,
    /**
     * 收藏夹id
     */
    val id: String,
    /**
     * 收藏夹名称
     */
    val name: String,
    /**
     * 是否公开展示
     */
    val publiclyVisible: Boolean,
    /**
     * 收藏夹类型
     */
    val type: String,
    /**
     * 更新时间
     */
    val updateTime: String,
    /**
     * 用户id
     */
    val userId: String,
    val isActive: Boolean) : CheckInterface {
    /**
     * The check ID is the folder id itself, with no separate key built.
     */
    override fun getCheckID(): String {
        return id
    }

    /**
     * The preload state is read straight from isActive, which is a val and so is fixed at
     * construction.
     */
    override fun isPreload(): Boolean {
        return isActive
    }


}
