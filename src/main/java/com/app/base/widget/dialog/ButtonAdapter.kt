/*
 * Renders each BottomButton as an icon and label. A tap is reported through onSelectedButton.
 */
package com.app.base.widget.dialog

import android.content.Context
import android.view.ViewGroup
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.SimpleRecyclerAdapter
import com.app.base.R
import kotlinx.android.synthetic.main.app_base_menu_button.view.*

internal class ButtonAdapter(context: Context, list: List<BottomButton>) : SimpleRecyclerAdapter<BottomButton>(context, list) {

    // Left null, taps do nothing; showBottomButtonDialog sets it to dismiss the dialog and forward
    // the button.
    var onSelectedButton: ((BottomButton) -> Unit)? = null

    override fun provideLayout(parent: ViewGroup, viewType: Int): Int {
        return R.layout.app_base_menu_button
    }

    override fun bind(viewHolder: KtViewHolder, item: BottomButton) {
        val itemView = viewHolder.itemView
        itemView.menuImage.setImageResource(item.icon)
        itemView.menuLabel.text = item.name
        // A new listener is set on every bind, so a recycled view reports the item it now shows,
        // not an earlier one.
        itemView.setOnClickListener {
            onSelectedButton?.invoke(item)
        }
    }


}
