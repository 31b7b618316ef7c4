/*
 * A recycler adapter for a two-level list. It sets up its RecyclerView the same way as
 * BaseAdapter. Each item's itemType becomes the view type, and that type drives both inflation and
 * binding. Type 2 uses the child binder, and any other value uses the parent binder. Both binders
 * must be set through setBinder before views are created.
 */
package com.android.base.adapter.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.Sizes

open class BaseTreeAdapter<T : TreeInterface> : RecyclerAdapter<T, KtViewHolder>{
    var mRecyclerView: RecyclerView
    protected lateinit var mParentBinder: BaseBinder<T>
    protected lateinit var mChildBinder: BaseBinder<T>

    constructor(recyclerView: RecyclerView, dpSize : Int = 0) : super(recyclerView.context) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        if (dpSize > 0) recyclerView.addItemDecoration(ItemOffsetDecoration(Sizes.dp2px(dpSize)))
        recyclerView.adapter = this
        mRecyclerView = recyclerView
    }

    constructor(recyclerView: RecyclerView, count: Int, dpSize : Int) : super(recyclerView.context) {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, count)
        if (dpSize > 0) recyclerView.addItemDecoration(ItemOffsetDecoration(count, Sizes.dp2px(dpSize), false))
        recyclerView.adapter = this
        mRecyclerView = recyclerView
    }

    open fun setBinder(parent: BaseBinder<T>, child: BaseBinder<T>) {
        mParentBinder = parent
        mChildBinder = child
    }

    override fun getItemViewType(position: Int): Int {
        // Throws if the position holds no item, so every position must resolve to an item.
        return getItem(position)?.itemType!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        // item type 2 is a child item, everything else uses the parent layout
        val view: View = if (viewType == 2)
            LayoutInflater.from(parent.context).inflate(mChildBinder.layoutId, parent, false)
        else
            LayoutInflater.from(parent.context).inflate(mParentBinder.layoutId, parent, false)

        return KtViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        getItem(position)?.run {
            // Derives the type again from the item, so the binder matches the layout chosen in
            // onCreateViewHolder.
            if (getItemViewType(position) == 2) {
                mChildBinder.onBindViewHolder(viewHolder, this)
            } else {
                mParentBinder.onBindViewHolder(viewHolder, this)
            }
        }
    }
}
