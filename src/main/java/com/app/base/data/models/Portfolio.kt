/*
 * Immutable portfolio record that implements CheckInterface, reporting its id as the check id and
 * always returning false from isPreload.
 */
package com.app.base.data.models

import com.android.base.adapter.recycler.CheckInterface

data class Portfolio(
    val amount: Int,
    val id: String,
    val name: String,
    val total: Int,
    val type: String,
    val userId: Int
):CheckInterface{
    override fun getCheckID(): String? {
        return id
    }

    override fun isPreload(): Boolean {
        return false
    }
}
