/*
 * Lists string labels as single-line chips, followed by an add cell while there are fewer than ten
 * labels. A tap on the add cell goes to addListener. A tap on a chip passes its label to
 * selectListener and then signals that chip's removal. The item list belongs to the caller, who
 * changes it; the adapter only reads it, and addData just asks for a full rebind after such a
 * change.
 */
package com.garlafen.module.home.main.adapter

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.getColorCompat
import com.android.base.utils.android.views.getDrawableCompat
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setRightDrawable
import com.garlafen.module.home.R

class PartitionAdapter(
    private var context: Context,
    private val items: MutableList<String>
) : RecyclerView.Adapter<KtViewHolder>() {

    var addListener: (() -> Unit)? = null
    /**
     * Gets the tapped label before the removal is notified, so items must already have shrunk when
     * it returns. For example, with ten labels, items should hold 9 afterwards so the add cell
     * comes back at position 9.
     */
    var selectListener: ((String) -> Unit)? = null

    // The trailing "add" item is shown only while there are fewer than 10 labels
    override fun getItemViewType(position: Int): Int {
        // Only the cell after the last label has this position, and with ten labels getItemCount
        // never produces it.
        if (position == items.size) {
            if (items.size < 10) return 1
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        // View type 0 is a label chip and 1 is the add cell, matching getItemViewType.
        return if (viewType == 0) {
            AppCompatTextView(context).apply {
                setBackgroundResource(R.drawable.bg_label)
                setTextColor(getColorCompat(R.color.colorAccent))
                gravity = Gravity.CENTER
                // A width limit with one line and an end ellipsis stops a long label from
                // stretching the chip.
                maxEms = 10
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setRightDrawable(R.drawable.icon_blue_close)
                updatePadding(
                    left = Sizes.dip(8),
                    top = Sizes.dip(4),
                    right = Sizes.dip(6),
                    bottom = Sizes.dip(4)
                )
            }.run {
                KtViewHolder(this)
            }
        } else {
            AppCompatTextView(context).apply {
                setRightDrawable(getDrawableCompat(R.mipmap.icon_add))
                gravity = Gravity.CENTER
                updatePadding(
                    left = Sizes.dip(8),
                    top = Sizes.dip(4),
                    right = Sizes.dip(6),
                    bottom = Sizes.dip(4)
                )
            }.run {
                KtViewHolder(this)
            }
        }
    }

    override fun getItemCount(): Int {
        // Ten labels give exactly ten cells with no add cell. Fewer labels add one cell, so 3
        // labels give 4 cells with the add cell at position 3.
        return if (items.size == 10) items.size else items.size + 1
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        // This uses the same test as getItemViewType, so the add cell is bound here and every
        // other position is a label.
        if (position == items.size && items.size < 10) {
            viewHolder.itemView.onDebouncedClick {
                addListener?.invoke()
            }
        } else {
            // The cast holds because both view types create an AppCompatTextView.
            with(viewHolder.itemView as TextView) {
                text = items[position]
                // The position is read at tap time, as cells after a removed one keep their first
                // binding; a cell whose removal is pending has none. The listener removes the label
                // from items; this only notifies it.
                setOnClickListener {
                    val at = viewHolder.bindingAdapterPosition
                    if (at == RecyclerView.NO_POSITION) return@setOnClickListener
                    selectListener?.invoke(items[at])
                    notifyItemRemoved(at)
                    // Removing from ten labels brings back the add item.
                    if (items.size == 9) notifyItemInserted(items.size)
                }
            }
        }
    }

    fun addData(result: String) {
        // The whole list is rebound, so the add cell appears or disappears based on the current
        // size of items.
        notifyDataSetChanged()
    }
}
