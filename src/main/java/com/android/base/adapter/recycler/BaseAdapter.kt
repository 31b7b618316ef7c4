/*
 * A recycler adapter that sets up its own RecyclerView. Each constructor installs a linear or grid
 * layout manager, adds optional spacing and registers itself as the adapter. One BaseBinder
 * supplies the item layout and the binding. Because mBinder is lateinit, setBinder must be called
 * before the list creates its first view holder.
 */
package com.android.base.adapter.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.Sizes

open class BaseAdapter<T> : RecyclerAdapter<T, KtViewHolder>{
    var mRecyclerView: RecyclerView
    protected lateinit var mBinder: BaseBinder<T>

    constructor(recyclerView: RecyclerView, dpSize : Int = 0) : super(recyclerView.context) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Zero or a negative size adds no decoration. A positive size is taken in dp and converted
        // to pixels.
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

    fun setCanScroll(canScroll: Boolean) {
        // Always installs a linear manager, so calling this after the grid constructor replaces
        // the column layout.
        val newManager = object : LinearLayoutManager(mRecyclerView.context) {
            override fun canScrollVertically(): Boolean {
                return canScroll
            }
        }
        mRecyclerView.layoutManager = newManager
    }

    open fun setBinder(binder: BaseBinder<T>) {
        mBinder = binder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(mBinder.layoutId, parent, false)
        return KtViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        // Positions whose item is null are left unbound.
        getItem(position)?.let { mBinder.onBindViewHolder(viewHolder, it) }
    }
}
