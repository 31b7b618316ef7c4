/*
 * Album item record exposed through CheckInterface, keyed by id, whose check state starts from
 * exist.
 */
package com.garlafen.module.box.data

import com.android.base.adapter.recycler.CheckInterface

data class AlbumContent(val albumId: String, val businessId: String, val createBy: Int,
                        val createTime: String, val id: String, val name: String,
                        val picUrl: String, val subscribeId: Int, val type: Int, var exist: Boolean,
                        var checked: Boolean?=null) : CheckInterface{

    override fun getCheckID() = id
    override fun isPreload(): Boolean {
        // A null checked is filled from exist once; after that, later changes to checked take
        // precedence.
        if(checked == null)
            checked = exist
        return checked!!
    }
}
