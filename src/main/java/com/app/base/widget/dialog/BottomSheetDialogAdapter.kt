/*
 * Adapts text items into rows of a bottom-sheet list, styled from a BottomSheetDialogBuilder. Text
 * colour, gravity and the selected position come from that builder. A click is turned into the
 * row's adapter position and its text, then passed to the callback given at construction. The
 * click path needs the adapter to be attached to a RecyclerView first.
 */
package com.app.base.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.android.base.utils.common.ifNonNull
import com.app.base.R
import kotlinx.android.synthetic.main.dialog_bottom_sheet_item.*

internal class BottomSheetDialogAdapter(context: Context, items: List<CharSequence>,
                                        private val builder: BottomSheetDialogBuilder,
                                        onItemClickedListener: (Int, CharSequence) -> Unit) :
        RecyclerAdapter<CharSequence, KtViewHolder>(context, items) {

    private lateinit var recyclerView: RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept for the click listener, which asks this RecyclerView for the tapped row's position,
        // so attachment must precede any click.
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        val viewHolder = KtViewHolder(LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet_item, parent, false))
        // Gravity is applied once per holder; colour is also reset on each bind.
        viewHolder.tvActionText.gravity = builder.itemGravity
        viewHolder.tvActionText.setTextColor(builder.itemTextColor)
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        val item = getItem(position)
        // Reset on every bind because a recycled holder may still carry the highlight colour from
        // the branch below.
        viewHolder.tvActionText.setTextColor(builder.itemTextColor)
        // Only an item equal to this literal is drawn in colorPrimary; every other item keeps the
        // builder colour.
        item.ifNonNull { if (this == "删除") viewHolder.tvActionText.setTextColor(context.resources.getColor(R.color.colorPrimary)) }
        viewHolder.tvActionText.text = item
        // The tag carries the text so the click listener can report it without looking the item up
        // again.
        viewHolder.itemView.tag = item
        viewHolder.itemView.setOnClickListener(this.onItemClickedListener)
        // The mark is hidden explicitly on other rows because holders are reused. For example,
        // with selectedPosition 2, only row 2 shows it.
        if (builder.selectedPosition == position) {
            viewHolder.ivSelection.visible()
        } else {
            viewHolder.ivSelection.gone()
        }
    }

    // Inside this initializer, the call resolves to the constructor's callback, because
    // constructor parameters shadow the property of the same name.
    private val onItemClickedListener = View.OnClickListener { view ->
        // position from recyclerView, text from the view's tag.
        val position = recyclerView.getChildAdapterPosition(view)
        val text = view.tag as CharSequence
        onItemClickedListener(position, text)
    }

}
