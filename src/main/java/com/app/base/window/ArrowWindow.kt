/*
 * Shows a popup with a transparent background that can be touched outside of, and a text button
 * whose label and action callers set through setTextButton. It slides down from the top while
 * fading in, and reverses that on dismiss.
 */
package com.app.base.window

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.R
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.app_window_arrow.*
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class ArrowWindow @Inject constructor(private val context: Context)
  : BasePopupWindow(context), LayoutContainer {

  init {
    setContentView(R.layout.app_window_arrow)
    setOutSideTouchable(true)
    setBackgroundColor(Color.TRANSPARENT)
  }

  /**
   * Synthetic view lookups such as text resolve against this container, so they search the popup's
   * inflated layout.
   */
  override val containerView get() = contentView
  private var onConfirm: (() -> Unit)? = null

  override fun onViewCreated(contentView: View) {
    super.onViewCreated(contentView)
    // The action is read at click time, so each later setTextButton call replaces it, and clicks
    // before any call do nothing.
    text.onDebouncedClick {
      onConfirm?.invoke()
    }
  }

  fun setTextButton(string: String, confirm: () -> Unit) {
    text.text = string
    onConfirm = confirm
  }

  override fun onCreateShowAnimation(): Animation {
    return AnimationHelper.asAnimation()
      .withTranslation(TranslationConfig.FROM_TOP)
      .withAlpha(AlphaConfig.IN)
      .toShow()
  }

  /**
   * Mirrors the show animation so the popup leaves the way it came.
   */
  override fun onCreateDismissAnimation(): Animation {
    return AnimationHelper.asAnimation()
      .withTranslation(TranslationConfig.TO_TOP)
      .withAlpha(AlphaConfig.OUT)
      .toDismiss()
  }
}
