/*
 * Binds a filter option's label into a popup row and tints the text to show selection: accent when
 * checked, white otherwise.
 */
package com.garlafen.module.home.main.presentation.feed.search

import android.content.Context
import android.widget.TextView
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.getColorCompat
import com.garlafen.module.home.R
import javax.inject.Inject

class FilterItemBinder @Inject constructor(
  private val context: Context,
) : BaseBinder<ResultUserFragment.SortBean>(R.layout.main_popup_item) {
  override fun onBindViewHolder(holder: KtViewHolder, item: ResultUserFragment.SortBean) {
    holder.containerView.apply {
      findViewById<TextView>(R.id.name).text = item.string
    }
  }

  override fun setCheck(holder: KtViewHolder, isCheck: Boolean) {
    // The base check handling runs first, and then the text color is set to match the new state.
    super.setCheck(holder, isCheck)
    holder.containerView.apply {
      findViewById<TextView>(R.id.name).setTextColor(
        if (isCheck) {
          holder.getColorCompat(R.color.colorAccent)
        } else {
          holder.getColorCompat(R.color.white)
        }
      )
    }
  }
}
