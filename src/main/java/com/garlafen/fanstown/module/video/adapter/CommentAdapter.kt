/*
 * Keeps the flat row list a RecyclerView shows in step with a tree of main comments and their
 * replies. sourceList holds the items as they were given, and showList holds the flattened rows,
 * with each MainComment followed by the rows in its own showList. replaceAll and addItems rebuild
 * or extend showList before passing rows to the base adapter. addPageData merges a page of replies
 * into a parent and replaces that parent's rows in place.
 */
package com.garlafen.fanstown.module.video.adapter

import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.BaseTreeAdapter
import com.garlafen.fanstown.module.video.data.comment.BaseComment
import com.garlafen.fanstown.module.video.data.comment.ChildComment
import com.garlafen.fanstown.module.video.data.comment.MainComment

/**
 * 评论
 */
class CommentAdapter(recyclerView: RecyclerView) : BaseTreeAdapter<BaseComment>(recyclerView) {
    /**
     * The items as passed to replaceAll and addItems, without flattening.
     */
    private val sourceList = ArrayList<BaseComment>()
    /**
     * Rows in display order; its indices are used as adapter positions.
     */
    private val showList = ArrayList<BaseComment>()

    /**
     * Precondition: pageList must not be empty, and its pid must match a row in showList;
     * otherwise the indexing below throws.
     */
    fun addPageData(pageList: List<ChildComment>) {
        val pid = pageList[0].pid
        val position = showList.indexOfFirst { it.id == pid }
        val parent = showList[position]

        if (parent is MainComment) {
            // The children shown so far are removed before the new page is merged, so none is
            // shown twice.
            removeItems(parent.childList())
            showList.removeAll(parent.childList())
            parent.addPageData(pageList)
            // This path goes through the override below, which also records the children in
            // sourceList and showList.
            if (position >= itemCount) {
                addItems(parent.childList())
            } else {
                // The children go right after the parent, in both showList and the adapter, so the
                // two stay aligned.
                showList.addAll(position + 1, parent.childList())
                addItemsAt(position + 1, parent.childList())
            }
        }
    }

    /**
     * Flattens from scratch; for example, a main comment with two shown replies becomes three
     * consecutive rows.
     */
    override fun replaceAll(elements: List<BaseComment>) {
        sourceList.clear()
        sourceList.addAll(elements)

        showList.clear()
        sourceList.forEach {
            showList.add(it)

            if (it is MainComment) {
                showList.addAll(it.showList)
            }
        }

        super.replaceAll(showList)
    }

    override fun addItems(elements: List<BaseComment>) {
        sourceList.addAll(elements)

        // start marks where the new rows begin; with 3 rows present and one main comment with 2
        // shown replies added, rows 3 to 5 are new.
        val start = showList.size
        elements.forEach {
            showList.add(it)

            if (it is MainComment) {
                showList.addAll(it.showList)
            }
        }
        // Only the newly flattened rows are passed on, as a view of showList.
        super.addItems(showList.subList(start, showList.size))
    }


}
