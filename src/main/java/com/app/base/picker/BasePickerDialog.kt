/*
 * Bottom-sliding popup window that hosts a pickerview BasePicker. The picker library passes its
 * picker through onCreate, whose view is added into the container, and showDialog opens the
 * window. The confirm button then dismisses the window and commits the selection.
 */
package com.app.base.picker

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.R
import com.app.base.window.BaseBottomEnterBottomExitWindow
import org.jaaksi.pickerview.dialog.IPickerDialog
import org.jaaksi.pickerview.picker.BasePicker

class BasePickerDialog(context: Context) : BaseBottomEnterBottomExitWindow(context), IPickerDialog{

    init {
        setContentView(R.layout.app_base_pick_dialog)
    }

    /**
     * Set only in onCreate. A confirm click before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBasePicker: BasePicker

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val btnConfirm: View = findViewById(R.id.btn_confirm)
        // The click is debounced, and if the picker reports it cannot select yet, the window stays
        // open and nothing is confirmed.
        btnConfirm.onDebouncedClick(listener = {
            if (!mBasePicker.canSelected()) return@onDebouncedClick
            dismiss()
            mBasePicker.onConfirm()
        })
    }

    override fun onCreate(picker: BasePicker) {
        mBasePicker = picker
        val frameLayout: FrameLayout = findViewById(R.id.pickerContainer)
        frameLayout.addView(mBasePicker.view())
    }

    override fun showDialog() {
        showPopupWindow()
    }
}
