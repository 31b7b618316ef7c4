/*
 * Tree node for an interest category whose children are its users: updateList copies interestlist
 * into cacheList, which childList exposes.
 */
package com.garlafen.module.home.main.data

import com.android.base.adapter.recycler.TreeInterface
import com.garlafen.module.home.main.data.fans.InterestUser

data class InterestTree(
     val id: Int,
     val interestNum: Int,
     val name: String,
     val updateTime: String,
     val userId: Int,
     var interestlist : List<InterestUser>? = ArrayList(),
    //是否显示
    var isShow: Boolean = false,
    //缓存的用户
    var cacheList : ArrayList<InterestUser> = ArrayList()
) : TreeInterface{

    /**
     * Assigns a fresh list instead of clearing, so lists returned earlier keep old contents; null
     * interestlist leaves it empty.
     */
    fun updateList(){
        cacheList = ArrayList()
        interestlist?.let {
            cacheList.addAll(it)
        }
    }

    override fun childList(): MutableList<TreeInterface> {
          // Returns the cache itself, not a copy.
          return cacheList as MutableList<TreeInterface>
    }

    override fun getItemType(): Int {
         return 1;
    }
}
