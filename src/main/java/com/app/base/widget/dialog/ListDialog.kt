/*
 * A centred dialog listing the builder's items with single-choice check boxes. The checked field
 * holds the chosen position, starting at the first item; a click moves it and redraws the old and
 * new rows, and the positive button reports it.
 */
package com.app.base.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.base.databinding.DialogListItemBinding
import com.app.base.databinding.DialogListLayoutBinding

internal class ListDialog(context: Context, builder: ListDialogBuilder) : BaseDialog(context) {

    private val items = builder.items
    private var checked = 0

    init {
        val binding = DialogListLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(builder.isCancelable)
        binding.rvDialogListContent.adapter = ItemAdapter()
        binding.dblListDialogBottom.positiveButton.setOnClickListener {
            dismiss()
            // With no items, checked stays 0, which is not a valid index, so the positive listener
            // is skipped.
            if (checked < items.size) {
                builder.positiveListener?.invoke(checked, items[checked])
            }
        }
        binding.dblListDialogBottom.negativeButton.setOnClickListener {
            dismiss()
            // The negative listener gets this dialog, already dismissed.
            builder.negativeListener?.invoke(this)
        }
    }

    private class Holder(val binding: DialogListItemBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class ItemAdapter : RecyclerView.Adapter<Holder>() {

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(DialogListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.tvDialogItem.text = items[position]
            holder.binding.cbDialogItem.isChecked = position == checked
            holder.itemView.setOnClickListener {
                val previous = checked
                // bindingAdapterPosition is read at click time instead of the bound position,
                // which may be stale after updates.
                checked = holder.bindingAdapterPosition
                notifyItemChanged(previous)
                notifyItemChanged(checked)
            }
        }
    }
}
