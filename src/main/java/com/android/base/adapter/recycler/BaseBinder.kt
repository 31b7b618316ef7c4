/*
 * Supplies the item layout id and the binding. Showing the checked state is optional.
 */
package com.android.base.adapter.recycler

abstract class BaseBinder<T>(val layoutId: Int) {
    abstract fun onBindViewHolder(viewHolder: KtViewHolder, itemData: T)
    open fun setCheck(viewHolder: KtViewHolder, isCheck: Boolean) {
    }
}
