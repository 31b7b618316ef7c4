/*
 * Interest group record exposed through CheckInterface, with the numeric id turned into a string
 * check ID and isActive reported as the preload flag.
 */
package com.garlafen.module.home.main.data

import com.android.base.adapter.recycler.CheckInterface

data class InterestGroup(
     val createTime: String,
     val delFlag: Int,
     val description: String,
     val id: Int,
     val name: String,
     val updateTime: String,
     val userId: Int,
     val isActive :Boolean
) : CheckInterface {
    override fun getCheckID(): String {
        return id.toString()
    }

    override fun isPreload(): Boolean {
        return isActive
    }
}
