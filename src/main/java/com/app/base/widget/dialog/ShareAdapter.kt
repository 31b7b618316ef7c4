/*
 * Shows each SharePlatform as a centered, clickable text view with its icon above its name, and
 * passes a clicked platform to the callback given at construction. Rows are built in code by
 * provideLayout and filled by bind.
 */
package com.app.base.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.SimpleRecyclerAdapter
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.setTopDrawable

internal class ShareAdapter(
    context: Context,
    list: List<SharePlatform>,
    private val onSelectedPlatform: (SharePlatform) -> Unit
) : SimpleRecyclerAdapter<SharePlatform>(context, list) {

    override fun provideLayout(parent: ViewGroup, viewType: Int): AppCompatTextView {
        return AppCompatTextView(context).apply {
            setBackgroundResource(Resources.getResourceId(context, android.R.attr.selectableItemBackground))
            gravity = Gravity.CENTER
            compoundDrawablePadding = Sizes.dip(5)
            setPadding(Sizes.dip(5), Sizes.dip(10), Sizes.dip(5), Sizes.dip(10))
        }
    }

    override fun bind(viewHolder: KtViewHolder, item: SharePlatform) {
        // The cast holds because provideLayout always returns an AppCompatTextView, which is a
        // TextView.
        val view = viewHolder.itemView as TextView
        view.setTopDrawable(item.icon)
        view.text = item.name
        // The listener is set again on every bind, so a recycled view reports the item it was
        // bound to most recently.
        view.setOnClickListener {
            onSelectedPlatform(item)
        }
    }
}
