package com.android.base.adapter.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Subclasses give each row as a layout id or a ready View, and bind one item to it.
 */
abstract class SimpleRecyclerAdapter<T>(context: Context, data: List<T>? = null) : RecyclerAdapter<T, KtViewHolder>(context, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        val layout = provideLayout(parent, viewType)
        val view = if (layout is Int) LayoutInflater.from(parent.context).inflate(layout, parent, false) else layout as View
        return KtViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        getItem(position)?.let { bind(viewHolder, it) }
    }

    abstract fun provideLayout(parent: ViewGroup, viewType: Int): Any

    abstract fun bind(viewHolder: KtViewHolder, item: T)
}
