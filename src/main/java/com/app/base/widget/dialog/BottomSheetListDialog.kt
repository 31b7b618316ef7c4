/*
 * Builds a bottom-anchored sheet from a BottomSheetDialogBuilder: a title hidden when empty, a
 * list filled either by the caller's customList or by an adapter over the items, and a cancel
 * action that only closes the sheet.
 */
package com.app.base.widget.dialog

import android.content.Context
import android.view.View
import com.app.base.databinding.DialogBottomSheetBinding

internal class BottomSheetListDialog(context: Context, builder: BottomSheetDialogBuilder) :
    BaseDialog(context, true) {

    init {
        val binding = DialogBottomSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvActionSheetTitle.showText(builder.titleText)
        val customList = builder.customList
        if (customList != null) {
            customList(this, binding.rvActions)
        } else {
            binding.rvActions.adapter = BottomSheetDialogAdapter(context, builder.items, builder) { position, item ->
                dismiss()
                builder.itemSelectedListener?.invoke(position, item)
            }
        }
        if (builder.hasBottomAction()) {
            binding.tvBottomAction.setOnClickListener { dismiss() }
        } else {
            binding.tvBottomAction.visibility = View.GONE
        }
    }
}
