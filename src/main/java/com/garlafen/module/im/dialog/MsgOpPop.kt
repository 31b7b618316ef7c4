/*
 * Shows a copy, quote and share menu beside a chat message row, anchored to the row's child whose
 * tag matches a string resource. `show` hides actions that don't fit the message type, finds the
 * anchor, and measures the room between the chat title and the row. It then picks placement above
 * or below with the matching arrow, shows the popup and wires the click handlers. The chosen
 * direction is stored in `bottom2top`, which both animation callbacks read, so it is set before
 * `showPopupWindow` runs.
 */
package com.garlafen.module.im.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.core.view.children
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.pelredex.common.ui.shape.TriangleView
import com.garlafen.module.im.R
import com.garlafen.module.im.utils.getVerticalDistance
import com.hyphenate.chat.EMMessage
import javax.inject.Inject
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import timber.log.Timber

class MsgOpPop @Inject constructor(
  context: Context
) : BasePopupWindow(context) {
  /**
   * Minimum room in pixels (75dp converted) that must exist above the row for the menu to open
   * there.
   */
  private val menuPopHeight = Sizes.dp2px(75)
  /**
   * True when the menu opens above the row; it picks the slide direction of both animations.
   */
  private var bottom2top: Boolean = true

  init {
    setContentView(R.layout.im_dialog_message_op_pop)
    setOutSideTouchable(true)
  }

  fun show(itemView: ViewGroup, msg: EMMessage, onMenuClick: ((Int, EMMessage) -> Unit)? = null) {
    Timber.e("show...")
    // Image and custom messages lose Copy, voice loses both Copy and Share, and every other type
    // keeps all three actions.
    when (msg.type) {
      EMMessage.Type.IMAGE, EMMessage.Type.CUSTOM -> {
        val copyLayout = contentView.findViewById<LinearLayout>(R.id.llCopy)
        copyLayout.gone()
      }
      EMMessage.Type.VOICE -> {
        val shareLayout = contentView.findViewById<LinearLayout>(R.id.llShare)
        shareLayout.gone()
        val copyLayout = contentView.findViewById<LinearLayout>(R.id.llCopy)
        copyLayout.gone()
      }
      else -> {
      }

    }
    // Only direct children are searched, and the first one with a matching tag wins; without a
    // match the method returns before showing anything or wiring clicks.
    val anchorView = itemView.children.find {
      it.tag == Resources.getString(R.string.im_msg_tag_pop)
    }
    Timber.e("anchorView:$anchorView")
    if (anchorView == null) {
      return
    }
    // Title and bottom input are looked up three levels above the row. Both must be found for the
    // popup to show, but the click handlers below are wired either way.
    val title = itemView.parent.parent.parent?.let {
      (it as ViewGroup).findViewById<View>(
        R.id.altChatTitle
      )
    }
    val bottomInput = itemView.parent.parent.parent?.let {
      (it as ViewGroup).findViewById<View>(R.id.llBottomInput)
    }
    Timber.e("$title")
    if (title != null && bottomInput != null) {
      val vDistance = title.getVerticalDistance(targetView = itemView)
      val bottomDistance = itemView.getVerticalDistance(targetView = bottomInput)
      Timber.e("vDistance:$vDistance,bottomDistance:$bottomDistance")
      // For example, on a 3x screen menuPopHeight is 225px, so a vDistance of 300 opens the menu
      // above with the down arrow, and 100 opens it below with the top arrow.
      if (vDistance >= menuPopHeight) {
        bottom2top = true
        val triangleDown = contentView.findViewById<TriangleView>(R.id.triangleDown)
        triangleDown.visible()
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP)
      } else {
        bottom2top = false
        val triangleTop = contentView.findViewById<TriangleView>(R.id.triangleTop)
        triangleTop.visible()
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
      }
      showPopupWindow(anchorView)
    }
    // Each action dismisses first, then reports its index with the message: 0 copy, 1 quote, 2
    // share.
    val copyLayout = contentView.findViewById<LinearLayout>(R.id.llCopy)
    copyLayout.onDebouncedClick {
      dismiss()
      onMenuClick?.invoke(0, msg)
    }
    val quoteLayout = contentView.findViewById<LinearLayout>(R.id.llQuote)
    quoteLayout.onDebouncedClick {
      dismiss()
      onMenuClick?.invoke(1, msg)
    }
    val shareLayout = contentView.findViewById<LinearLayout>(R.id.llShare)
    shareLayout.onDebouncedClick {
      dismiss()
      onMenuClick?.invoke(2, msg)
    }
  }

  /**
   * A menu placed above the row slides in from the bottom, and one placed below slides in from the
   * top.
   */
  override fun onCreateShowAnimation(): Animation? {
    Timber.e("onCreateShowAnimation...$bottom2top")

    return AnimationHelper.asAnimation()
      .withTranslation(
        if (bottom2top) TranslationConfig.FROM_BOTTOM else TranslationConfig.FROM_TOP
      ).toShow()
  }

  /**
   * Dismissal reverses the show direction using the same flag.
   */
  override fun onCreateDismissAnimation(): Animation? {
    Timber.e("onCreateDismissAnimation...$bottom2top")

    return AnimationHelper.asAnimation()
      .withTranslation(
        if (bottom2top) TranslationConfig.TO_BOTTOM else TranslationConfig.TO_TOP
      ).toDismiss()
  }

}
