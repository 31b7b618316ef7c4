/*
 * Adapts one option to the adapter's check interface, using its value as the check id and
 * isDefault as preload.
 */
package com.garlafen.module.im.data

import com.android.base.adapter.recycler.CheckInterface

data class SelectorItem(
    val value: Int,
    val srcString: String,
    val isDefault: Boolean = false
) : CheckInterface {
    override fun getCheckID(): String? {
        return value.toString()
    }

    override fun isPreload(): Boolean {
        return isDefault
    }
}
