/*
 * Shows a transparent popup with create-group and push-settings buttons that ignores outside
 * touches. Each button runs its optional caller-set callback and then dismisses. If a callback is
 * unset, the button only closes the window.
 */
package com.garlafen.module.im.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.garlafen.module.im.R
import javax.inject.Inject
import razerdp.basepopup.BasePopupWindow

class OperationWindow @Inject constructor(context: Context) : BasePopupWindow(context) {
  var onCreateGroup: (() -> Unit)? = null
  var onSettings: (() -> Unit)? = null
  private val context: Context = context

  init {
    setContentView(R.layout.im_window_operation)
    setOutSideTouchable(false)
    setBackgroundColor(Color.TRANSPARENT)
  }

  override fun onViewCreated(contentView: View) {
    super.onViewCreated(contentView!!)
    // The gravity mode is applied once the view exists, so the window aligns to the anchor's side
    // when shown.
    setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE)
    setUpView(contentView)
  }

  private fun setUpView(contentView: View) {
    contentView.findViewById<TextView>(R.id.btnCreateGroup).onDebouncedClick {
      onCreateGroup?.invoke()
      dismiss()
    }
    contentView.findViewById<TextView>(R.id.btnPushSettings).onDebouncedClick {
      onSettings?.invoke()
      dismiss()
    }
  }
}
