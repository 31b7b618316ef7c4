/*
 * Shows interest groups as expandable header rows, with each group's cached users listed as child
 * rows beneath it. setDataSource collects every InterestTree into groupList and opens the first
 * group with its children inline. setGroupData swaps a group's cached users for a new list.
 * ParentItem header clicks flip isShow, then call changeArrow and showChildData, so the arrow, the
 * add row and the child rows stay in step. Add and "more" clicks go out through onAddCallBack and
 * itemGroupMore.
 */
package com.garlafen.module.home.main.presentation.me.list

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.BaseTreeAdapter
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.TreeInterface
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.anim.ViewAnimator
import com.app.base.utils.TypefaceTools
import com.garlafen.module.home.R
import com.garlafen.module.home.main.data.InterestTree
import com.garlafen.module.home.main.data.fans.InterestUser
import com.garlafen.module.home.main.presentation.multiplex.FansItemBinder

import java.util.Collections

class InterestAdapter(recyclerView: RecyclerView) : BaseTreeAdapter<TreeInterface>(recyclerView) {
    var onAddCallBack: ((InterestTree) -> Unit)? = null
    var itemGroupMore: ((InterestTree) -> Unit)? = null
    /**
     * Holds the groups in data-source order; rebuilt on every setDataSource and searched by id in
     * setGroupData.
     */
    private val groupList = arrayListOf<InterestTree>()
    private val parentItem = ParentItem()
    val fansItemBinder = FansItemBinder<InterestUser>(recyclerView.context)

    init {
        @Suppress("UNCHECKED_CAST")
        setBinder(parentItem as BaseBinder<TreeInterface>, fansItemBinder as BaseBinder<TreeInterface>)
    }

    /**
     * Does nothing for a group with no cached users, so expanding an empty group adds no rows.
     */
    internal fun showChildData(group: InterestTree) {
        if (group.cacheList.isEmpty()) return
        val indexGroup = indexItem(group)
        // Children go in the slot right after their header.
        val indexChild = indexGroup + 1
        if (group.isShow) {
            // Only the last child gets the flag: with interestNum 25 and 10 cached users it is
            // true, with 10 and 10 it is false.
            group.cacheList.last().isShowMore = group.interestNum != group.cacheList.size
            addItemsAt(indexChild, group.cacheList)
        } else {
            removeItems(group.cacheList)
        }
    }

    fun setGroupData(list: List<InterestUser>) {
        // The list must be non-empty, and its first user's interestGroupId must match a group in
        // groupList; otherwise the indexing throws.
        val group = groupList.filter { it.id == list[0].interestGroupId }[0]
        if (group.isShow) {
            // Old rows come out before the cache is replaced, because removeItems is given the
            // cached objects and could not find them once the cache is cleared.
            removeItems(group.cacheList)
        }
        group.cacheList.clear()
        group.cacheList.addAll(list)
        showChildData(group)
    }

    override fun setDataSource(newDataSource: MutableList<TreeInterface>) {
        groupList.clear()
        // The first two entries trade places before the groups are collected
        Collections.swap(newDataSource, 0, 1)
        newDataSource.forEach {
            if (it is InterestTree) {
                it.updateList()
                groupList.add(it)
            }
        }
        // The first group starts expanded
        groupList[0].isShow = true
        // The first group's children go at index 1, directly below whatever entry is at index 0
        // after the swap.
        newDataSource.addAll(1, groupList[0].cacheList)
        super.setDataSource(newDataSource)
    }

    inner class ParentItem : BaseBinder<InterestTree>(R.layout.main_item_interesr_grouop) {
        @SuppressLint("CutPasteId")
        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: InterestTree) {
            val groupName = viewHolder.containerView.findViewById<TextView>(R.id.groupName)
            // A group named "Friends" with interestNum 3 shows "Friends(3)".
            groupName.text = "${itemData.name}(${itemData.interestNum})"

            val more = viewHolder.containerView.findViewById<TextView>(R.id.more)
            TypefaceTools.setIconFont(more)
            viewHolder.containerView.findViewById<TextView>(R.id.more).onDebouncedClick {
                itemGroupMore?.invoke(itemData)
            }
            viewHolder.containerView.findViewById<LinearLayout>(R.id.titleLayout).onDebouncedClick {
                // The flag flips before the rows change, because showChildData reads isShow to
                // choose between adding and removing.
                itemData.isShow = !itemData.isShow
                changeArrow(viewHolder, itemData)
                showChildData(itemData)
            }

            viewHolder.containerView.findViewById<LinearLayout>(R.id.addLayout).onDebouncedClick {
                onAddCallBack?.invoke(itemData)
            }
            changeArrow(viewHolder, itemData)
        }

        internal fun changeArrow(viewHolder: KtViewHolder, itemData: InterestTree) {
            // The arrow turns 90 degrees when the group is open and goes back to 0 when it is
            // closed, over 500 ms.
            val rotation = if (itemData.isShow) 90f else 0f
            ViewAnimator.animate(viewHolder.containerView.findViewById<ImageView>(R.id.arrow))
                .duration(500)
                .rotation(rotation)
                .start()

            // The add row appears only for an open group whose interestNum is 0.
            if (itemData.interestNum == 0 && itemData.isShow) {
                viewHolder.containerView.findViewById<LinearLayout>(R.id.addLayout).visibility = View.VISIBLE
            } else {
                viewHolder.containerView.findViewById<LinearLayout>(R.id.addLayout).visibility = View.GONE
            }
        }
    }
}
