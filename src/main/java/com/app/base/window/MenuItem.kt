/*
 * Binds one MenuBean into a menu row with its icon, an optional equal padding on all four sides of
 * the icon, and its label. A debounced tap on the row reports the bean's label resource id through
 * onItemClick.
 */
package com.app.base.window

import android.widget.ImageView
import android.widget.TextView
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.R

class MenuItem : BaseBinder<MenuBean>(R.layout.app_base_menu) {

    /**
     * Receives item.resLabel, so the label string resource id also serves as the key for the menu
     * action; while this is null, taps do nothing.
     */
    var onItemClick: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: KtViewHolder, item: MenuBean) {
        holder.itemView.findViewById<ImageView>(R.id.menuImage).setImageResource(item.resImg)
        item.padding?.let {
            holder.itemView.findViewById<ImageView>(R.id.menuImage)
                    .setPadding(it, it, it, it)
        }
        holder.itemView.findViewById<TextView>(R.id.menuLabel).text = Resources.getString(item.resLabel)
        holder.itemView.onDebouncedClick {
            onItemClick?.invoke(item.resLabel)
        }
    }


}
