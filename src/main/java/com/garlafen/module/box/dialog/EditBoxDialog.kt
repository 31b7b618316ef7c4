/*
 * Bottom sheet with edit and delete rows whose handlers come from the builder. Each handler gets
 * the dialog itself, so the caller decides when to dismiss it. The delete row is hidden unless the
 * dialog is built for a manager.
 */
package com.garlafen.module.box.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.garlafen.module.box.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.box_dialog_box_edit.*

class EditBoxDialog(private val builder: EditBoxDialogBuilder, private val isManager:Boolean) : BottomSheetDialog(builder.context) {

    init {
        setContentView(R.layout.box_dialog_box_edit)
        setupViews()
    }

    private fun setupViews() {
        // Non-managers never see the delete row, so the negative listener cannot be triggered for
        // them.
        if (!isManager){
            llDeleteBox.gone()
        }
        llEditBox.onDebouncedClick {
            builder.positiveListener?.invoke(this)
        }
        llDeleteBox.onDebouncedClick {
            builder.negativeListener?.invoke(this)
        }
    }

    override fun show() {
        super.show()
        // The Material sheet container is looked up only after super.show(), and its default
        // background is replaced with a transparent one.
        val view = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        view?.setBackgroundResource(android.R.color.transparent)
    }

    class  EditBoxDialogBuilder(val context: Context) {
        var positiveListener : ((Dialog) -> Unit)? = null
        var negativeListener : ((Dialog) -> Unit)? = null
    }
}
