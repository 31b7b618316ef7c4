/*
 * Binds selectable label rows and keeps a single highlight among them: a debounced tap clears the
 * background of the last tapped label, gives the tapped one the main_bg_label drawable, remembers
 * it and then notifies onItemClick.
 */
package com.garlafen.module.home.main.presentation.feed.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.base.adapter.recycler.ItemViewBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.models.CommonType
import com.garlafen.module.home.R
import javax.inject.Inject

class LabelItemBinder @Inject constructor(
    private val context: Context,
) : ItemViewBinder<CommonType, KtViewHolder>() {
    var onItemClick: ((CommonType) -> Unit)? = null
    /**
     * Last highlighted label view, shared by all rows this binder binds; null until the first tap.
     */
    private var oldView: View? = null

    override fun onBindViewHolder(holder: KtViewHolder, item: CommonType) {
        holder.containerView.findViewById<TextView>(R.id.label_name).text = item.name
        // Every bind starts a row unhighlighted; only a tap sets the background.
        holder.containerView.findViewById<TextView>(R.id.label_name).background = null

        holder.itemView.onDebouncedClick {
            oldView?.background = null
            holder.containerView.findViewById<TextView>(R.id.label_name).background =
                context.getDrawable(R.drawable.main_bg_label)

            oldView = holder.containerView.findViewById<TextView>(R.id.label_name)
            onItemClick?.invoke(item)
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder =
        KtViewHolder(inflater.inflate(R.layout.main_item_label, parent, false))

}
