/*
 * Keeps at most one selected item in a RecyclerView adapter, matched by checkID. The selection
 * comes from preloaded items in setDataSource, a debounced row click, or setCheckId. Each of these
 * refreshes the old and new rows, and binding renders the state through mBinder.
 */
package com.android.base.adapter.recycler

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.onDebouncedClick

/**
 * 单选、多选不同类封装
 */
class SingleCheckAdapter<T : CheckInterface> : BaseAdapter<T> {

    constructor(recyclerView: RecyclerView) : super(recyclerView, 0)

    constructor(recyclerView: RecyclerView, dpSize: Int) : super(recyclerView, dpSize)

    constructor(recyclerView: RecyclerView, count: Int, dpSize: Int) : super(recyclerView, count, dpSize)

    private var mCheckBean: T? = null

    fun getCheckBean(): T? = mCheckBean

    /**
     * When several items have isPreload true, the last one wins. This runs before super so the new
     * list binds with the selection already set.
     */
    override fun setDataSource(newDataSource: List<T>) {
        newDataSource.forEach {
            if (it.isPreload == true) {
                setCheckBean(it)
            }
        }
        super.setDataSource(newDataSource)
    }

    private fun setCheckBean(checkBean: T?) {
        val oldCheckBean = mCheckBean
        mCheckBean = checkBean
        oldCheckBean?.apply {
            notifyElementChanged(this)
        }
        checkBean?.apply {
            notifyElementChanged(this)
        }
        notifyDataSetChanged()
    }

    var onItemCheck: ((checkBean: T) -> Unit)? = null

    /**
     * Matches by checkID, not by identity. Returns false while nothing is selected.
     */
    private fun isCheck(checkBean: T?): Boolean = mCheckBean?.run { TextUtils.equals(checkID, checkBean?.checkID) }
        ?: false

    override fun onBindViewHolder(holder: KtViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        getItem(position)?.apply {
            mBinder.setCheck(holder, isCheck(this))
            holder.itemView.onDebouncedClick {
                setCheckBean(this)
                onItemCheck?.invoke(this)
            }
        }
    }

    /**
     * Unlike a click, this skips onItemCheck and notifyDataSetChanged. An unknown id leaves the
     * selection unchanged.
     */
    fun setCheckId(checkId: String) {
        getList().forEach {
            if (TextUtils.equals(checkId, it.checkID)) {
                mCheckBean?.apply {
                    notifyElementChanged(this)
                }
                this.mCheckBean = it
                notifyElementChanged(it)
                return
            }
        }
    }

}
