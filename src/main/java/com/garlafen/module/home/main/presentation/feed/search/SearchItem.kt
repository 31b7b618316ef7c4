/*
 * Binds one history string into a rounded chip and forwards debounced taps to onItemClick.
 */
package com.garlafen.module.home.main.presentation.feed.search

import android.content.Context
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.onDebouncedClick
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.module.home.R
import javax.inject.Inject

class SearchItem @Inject constructor(
  private val context: Context,
  ) : BaseBinder<String>(R.layout.main_item_flow) {
  /**
   * Stays null until the fragment assigns it, so taps before then do nothing.
   */
  var onItemClick: ((String) -> Unit)? = null
  override fun onBindViewHolder(holder: KtViewHolder, item: String) {
    holder.containerView.apply {
      findViewById<RoundTextView>(R.id.textContent).text = item
      // The listener is set again on every bind so it captures the item now shown in a recycled
      // holder.
      findViewById<RoundTextView>(R.id.textContent).onDebouncedClick {
        onItemClick?.invoke(item)
      }
    }
  }
}
