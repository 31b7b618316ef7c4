/*
 * Keeps a user entry at position 0 of a multi-type list: replaceUser swaps that slot, and
 * replaceAll prepends the stored user to every new list.
 */
package com.garlafen.module.home.main.presentation.me

import android.content.Context
import com.android.base.adapter.recycler.MultiTypeAdapter
import com.app.base.data.models.User

class MeAdapter(context: Context):MultiTypeAdapter(context, listOf(User.NOT_LOGIN)) {
    private var user:User = User.NOT_LOGIN

    fun replaceUser(user: User){
        this.user = user
        replaceAt(0,user)
    }

    override fun replaceAll(elements: List<Any>) {
        val dataList = elements.toMutableList()
        dataList.add(0,user)
        super.replaceAll(dataList)
    }
}
