/*
 * Carries a parcelable option set: a title resource, the chosen value, and a map from option value
 * to label string resource.
 */
package com.garlafen.module.im.data

import android.os.Parcelable
import com.android.base.utils.android.views.Resources
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectorBean(
    val title: Int,
    var selectorValue: Int,
    val valueMap: Map<Int, Int>,
) : Parcelable {
    val itemList: ArrayList<SelectorItem> get() {
        return ArrayList<SelectorItem>().apply {
            valueMap.forEach {
                val value = it.key
                val string = Resources.getString(it.value)
                // The list is rebuilt on each read, and items whose value equals selectorValue are
                // marked default.
                val isDefault = value == selectorValue
                add(SelectorItem(value, string, isDefault))
            }
        }
    }
}
