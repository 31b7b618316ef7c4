/*
 * Compares two string lists for DiffUtil, treating two labels as the same item exactly when their
 * text is equal, so the identity and content checks always agree.
 */
package com.garlafen.module.home.main.adapter

import androidx.recyclerview.widget.DiffUtil

class LabelDifferCallback(
    var oldList: MutableList<String>,
    val nList: MutableList<String>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = nList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == nList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == nList[newItemPosition]
    }

}
