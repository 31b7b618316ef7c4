/*
 * Shows a bottom sheet that toggles whether a conversation is pinned. The label and icon rotation
 * reflect the current `isPin` state. Tapping either view calls `click` with the opposite state.
 * The dialog does not dismiss itself, so closing it is left to the callback's owner.
 */
package com.garlafen.module.im.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.android.base.utils.android.views.onDebouncedClick
import com.garlafen.module.im.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class PinDialog(context: Context, isPin: Boolean, click: (Boolean) -> Unit) :
  BottomSheetDialog(context) {
  init {
    setContentView(R.layout.im_dialog_pin_chat)
    if (isPin) {
      findViewById<TextView>(R.id.tvPin)!!.text =
        context.getString(R.string.im_cancel_stick_conversation)
      // Unpin shows the same icon flipped 180 degrees.
      findViewById<AppCompatImageView>(R.id.ivPin)!!.rotation = 180f
    } else {
      findViewById<TextView>(R.id.tvPin)!!.text = context.getString(R.string.im_stick_conversation)
      findViewById<AppCompatImageView>(R.id.ivPin)!!.rotation = 0f
    }
    // Text and icon share one handler, so a tap on either reports the same toggled value.
    findViewById<TextView>(R.id.tvPin)!!.onDebouncedClick {
      click.invoke(!isPin)
    }
    findViewById<AppCompatImageView>(R.id.ivPin)!!.onDebouncedClick {
      click.invoke(!isPin)
    }
  }

  override fun show() {
    super.show()
    // The material sheet container is looked up only after super.show. Clearing its background
    // lets the layout's own shape show through, and the safe call skips this if the container is
    // absent.
    val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
    bottomSheet?.setBackgroundResource(android.R.color.transparent)
  }
}
