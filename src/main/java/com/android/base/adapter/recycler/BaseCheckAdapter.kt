/*
 * Adds multi-selection on top of BaseAdapter. Selected items are kept in a map keyed by check id.
 * Each bound row shows its state through the binder and toggles it on a debounced click. A toggle
 * fires the callbacks and redraws the whole list, and setMaxSize can cap the selection. Loading
 * new data resets the selection to the items flagged as preloaded.
 */
package com.android.base.adapter.recycler

import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.onDebouncedClick

class BaseCheckAdapter<T : CheckInterface> : BaseAdapter<T> {

    var onSingleChange : ((bean: T) -> Unit)? = null
    var onChanged : ((bean: Collection<T>) -> Unit)? = null
    var onMaxSize : (() -> Unit)? = null

    /**
     * Keyed by check id, so items sharing an id count as one selection.
     */
    protected val mCheckBeans = hashMapOf<String, T>()
    private var maxSize = -1

    constructor(recyclerView: RecyclerView) : super(recyclerView)
    constructor(recyclerView: RecyclerView, dpSize : Int) : super(recyclerView, dpSize)
    constructor(recyclerView: RecyclerView, count: Int, dpSize : Int) : super(recyclerView, count, dpSize)

    fun setMaxSize(size: Int) {
        maxSize = size
    }

    private fun setCheckBean(checkBean: T) {
        // Fires on every click, even when the limit then rejects the selection.
        onSingleChange?.invoke(checkBean)
        if (isCheck(checkBean)) {
            mCheckBeans.remove(checkBean.checkID)
            onChanged?.invoke(mCheckBeans.values)
            notifyDataSetChanged()
        } else {
            // With maxSize 3 and three items selected, a fourth click only fires onMaxSize. A
            // value of -1 means there is no limit.
            if (mCheckBeans.values.size >= maxSize && maxSize != -1) {
                onMaxSize?.invoke()
            } else {
                mCheckBeans[checkBean.checkID] = checkBean
                onChanged?.invoke(mCheckBeans.values)
                notifyDataSetChanged()
            }
        }
    }

    private fun isCheck(checkBean: T): Boolean {
        return mCheckBeans[checkBean.checkID] != null
    }

    override fun onBindViewHolder(holder: KtViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        getItem(position)?.run {
            mBinder.setCheck(holder, isCheck(this))
            holder.itemView.onDebouncedClick { setCheckBean(this) }
        }
    }

    override fun setDataSource(newDataSource: MutableList<T>) {
        mCheckBeans.clear()
        newDataSource.forEach { if (it.isPreload) mCheckBeans[it.checkID] = it }
        super.setDataSource(newDataSource)
    }

    val checkIds: String
        get() {
            val stringBuilder = StringBuilder()
            // Ids come out in hash-map order, not in list order.
            mCheckBeans.keys.forEachIndexed { index, s ->
                if (index != 0) stringBuilder.append(",")
                stringBuilder.append(s)
            }
            return stringBuilder.toString()
        }

    val checkIdArray: Array<String> get() = mCheckBeans.keys.toTypedArray()

    fun setCheckBeans(list: List<T>) {
        if (list.isEmpty()) return
        // Toggles each listed item without checking maxSize or firing the callbacks.
        list.forEach { if (isCheck(it)) { mCheckBeans.remove(it.checkID) } else { mCheckBeans[it.checkID] = it } }
        notifyDataSetChanged()
    }

    fun isNullCheck() = mCheckBeans.keys.isEmpty()
}
