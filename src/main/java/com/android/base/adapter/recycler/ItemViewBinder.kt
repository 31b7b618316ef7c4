package com.android.base.adapter.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * A row type of [MultiTypeAdapter].
 */
abstract class ItemViewBinder<T, VH : RecyclerView.ViewHolder> : com.drakeet.multitype.ItemViewBinder<T, VH>()
