/*
 * Picture id plus name; name is the check ID; preload is always false.
 */
package com.garlafen.module.home.main.data

import com.android.base.adapter.recycler.CheckInterface

data class MainChannel(
    val picId: Int,
    val name: String,
) : CheckInterface{
    override fun getCheckID() = name

    override fun isPreload() = false
}
