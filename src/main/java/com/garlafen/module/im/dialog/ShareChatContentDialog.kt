/*
 * Shows a confirmation popup for sharing chat content with one receiver. The popup previews the
 * shared item, shows the receiver's nickname and avatar, and has a message field whose text is
 * sent to a callback. `setData` fills the preview and stores `onConfirm`, and `onViewCreated`
 * wires the input, both buttons and keyboard behavior. Because `onConfirm` is lateinit, `setData`
 * must run before Confirm can be tapped. The popup adapts to the keyboard and opens it on the
 * input field.
 */
package com.garlafen.module.im.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.app.base.utils.setRoundCornerSize
import com.garlafen.module.im.R
import com.google.android.material.imageview.ShapeableImageView
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer
import razerdp.basepopup.BasePopupWindow
import timber.log.Timber

/**
 * Content-type codes for `setData`. Only CHAT_CONTENT_IMAGE is handled separately, and every other
 * value shows content as text.
 */
const val CHAT_CONTENT_TEXT = 0

const val CHAT_CONTENT_IMAGE = 1

const val CHAT_CONTENT_3D = 2

const val CHAT_CONTENT_BOX= 3

const val CHAT_CONTENT_VIDEO= 4

class ShareChatContentDialog @Inject constructor(context: Context) : BasePopupWindow(context),
  LayoutContainer {
  private val context: Context = context
  /**
   * Reading this before `setData` assigns it throws UninitializedPropertyAccessException.
   */
  private lateinit var onConfirm: (String) -> Unit

  init {
    setContentView(R.layout.im_dialog_share_chat_content)
    setOutSideTouchable(false)
    setBackgroundColor(Color.TRANSPARENT)
    setKeyboardAdaptive(true)
  }

  fun setData(
    type: Int, content: String, avatar: String, nickname: String, onConfirm: (String) -> Unit
  ) {
    Timber.e("setData....")
    this.onConfirm = onConfirm
    // For images, content is passed to the image loader as the picture source, and the text view
    // is hidden. Otherwise content becomes the visible text and the image view is hidden.
    if (type == CHAT_CONTENT_IMAGE) {
      containerView.findViewById<TextView>(R.id.tvShareText).gone()
      containerView.findViewById<ShapeableImageView>(R.id.sivSharedImage).visible()
      containerView.findViewById<ShapeableImageView>(R.id.sivSharedImage).setRoundCornerSize(Sizes.dp2px(10f))
      ImageLoaderFactory.getImageLoader().display(
        containerView.findViewById<ShapeableImageView>(R.id.sivSharedImage), content
      )
    } else {
      containerView.findViewById<TextView>(R.id.tvShareText).visible()
      containerView.findViewById<ShapeableImageView>(R.id.sivSharedImage).gone()
      containerView.findViewById<TextView>(R.id.tvShareText).text = content
    }
    containerView.findViewById<AppCompatTextView>(R.id.tvReceiver).text = nickname
    // The receiver avatar gets the same 10dp corners as the shared image.
    containerView.findViewById<ShapeableImageView>(R.id.sivReceiver).setRoundCornerSize(Sizes.dp2px(10f))
    ImageLoaderFactory.getImageLoader()
      .display(containerView.findViewById<ShapeableImageView>(R.id.sivReceiver), avatar)
  }

  /**
   * Satisfies LayoutContainer by pointing it at the popup's content view, which all lookups in
   * this class go through.
   */
  override val containerView: View
    get() = contentView

  override fun onViewCreated(contentView: View) {
    super.onViewCreated(contentView!!)
    Timber.e("onViewCreated....")
    containerView.findViewById<EditText>(R.id.inputView).addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      // Confirm appears only while the input has text. For example, typing "a" shows it and
      // deleting that character hides it again.
      override fun afterTextChanged(s: Editable?) {
        containerView.findViewById<TextView>(R.id.btnConfirm).visibility =
          if (s.isNullOrEmpty()) {
            View.GONE
          } else {
            View.VISIBLE
          }
      }

    })
    // Passes the current input text, possibly with surrounding spaces, to the stored callback and
    // then closes the popup.
    containerView.findViewById<TextView>(R.id.btnConfirm).onDebouncedClick {
      onConfirm(containerView.findViewById<EditText>(R.id.inputView).text.toString())
      dismiss()
    }
    containerView.findViewById<TextView>(R.id.btnCancel).onDebouncedClick {
      dismiss()
    }
    // Focuses the input and raises the keyboard whenever the popup shows.
    setAutoShowKeyboard(containerView.findViewById<EditText>(R.id.inputView), true)
  }

}
