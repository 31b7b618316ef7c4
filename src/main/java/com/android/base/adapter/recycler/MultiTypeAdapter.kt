package com.android.base.adapter.recycler

import android.content.Context
import com.android.base.adapter.DataManager

/**
 * A MultiType adapter whose items are changed through list operations that notify the view.
 */
open class MultiTypeAdapter(val context: Context, items: List<Any>? = null) : com.drakeet.multitype.MultiTypeAdapter(), DataManager<Any> {

    private val data = ArrayList<Any>(items.orEmpty())

    override var items: List<Any>
        get() = data
        set(value) = replaceAll(value)

    val list: List<Any> get() = data

    fun setDataSource(elements: List<Any>) = replaceAll(elements)

    override fun replaceAll(elements: List<Any>) {
        val copy = ArrayList(elements)
        data.clear()
        data.addAll(copy)
        notifyDataSetChanged()
    }

    fun add(item: Any) {
        data.add(item)
        notifyItemInserted(data.size - 1)
    }

    override fun addItems(elements: List<Any>) = addItemsAt(data.size, elements)

    fun addItemsAt(position: Int, elements: List<Any>) {
        data.addAll(position, elements)
        notifyItemRangeInserted(position, elements.size)
    }

    fun replaceAt(position: Int, item: Any) {
        data[position] = item
        notifyItemChanged(position)
    }

    fun removeAt(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    fun remove(item: Any) {
        val index = data.indexOf(item)
        if (index >= 0) removeAt(index)
    }

    /**
     * Removes every item the filter accepts.
     */
    fun removeIf(filter: (Any) -> Boolean) {
        if (data.removeAll(filter)) notifyDataSetChanged()
    }

    override fun isEmpty() = data.isEmpty()

    /**
     * Redraws the row of an item whose fields changed; an item not in the list is ignored.
     */
    fun notifyElementChanged(item: Any) {
        val index = data.indexOf(item)
        if (index >= 0) notifyItemChanged(index)
    }
}
