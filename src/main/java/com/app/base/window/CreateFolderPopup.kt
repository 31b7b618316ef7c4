/*
 * Bottom popup for naming a folder with an optional public flag. Construction sets the layout and
 * keyboard adaptation, and the view hook binds the input: each text change is stored in textInput
 * and toggles the complete button, which hands that text and the switch state to onConfirm and
 * dismisses. The setters write straight into the content view to prefill or restyle it before
 * showing.
 */
package com.app.base.window

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.app.base.R
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.android.synthetic.main.app_base_popup_create_folder.view.*
import javax.inject.Inject

class CreateFolderPopup @Inject constructor(private val context: Context) : BaseBottomEnterBottomExitWindow(context) {
    var onConfirm: ((text: String, publicity: Boolean) -> Unit)? = null
    private var textInput = ""

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setUpView(contentView)
    }

    init {
        setContentView(R.layout.app_base_popup_create_folder)
        setKeyboardAdaptive(true)
    }

    private fun setUpView(contentView: View) {
        contentView.run {
            // Default cap of 20 characters; setInputMaxLength replaces it.
            folderTil.setMaxLength(20)
            folderTil.setCallBack {
                textInput = it
                btnComplete.isEnabled = !TextUtils.isEmpty(textInput)
            }
            btnComplete.onClick {
                // Empty text is never sent, even if the button is enabled.
                if (textInput.isNotEmpty()) {
                    onConfirm?.invoke(textInput, switchBox.isChecked)
                    dismiss()
                }
            }
            setAutoShowKeyboard(inputView, true)
            inputView.postDelayed({ inputView.setSelection(textInput.length) }, 1000)
        }
    }

    fun setTitle(title: String) {
        contentView.tvTitle.text = title
    }

    fun setInputText(input: String) {
        contentView.inputView.setText(input)
    }

    fun setNameText(name: String) {
        contentView.name_folder.text = name
    }

    fun setHintText(hint: String) {
        contentView.inputView.hint = hint
    }

    fun setInputMaxLength(length: Int) {
        contentView.folderTil.setMaxLength(length)
    }

    fun setPublicity(set: Boolean) {
        contentView.run {
            // Hiding the switch does not clear it; onConfirm still receives its checked state.
            title_visibility.visibility = if (set) View.VISIBLE else View.GONE
            switchBox.visibility = if (set) View.VISIBLE else View.GONE
        }
    }

    fun setPublicCheck(set: Boolean) {
        contentView.switchBox.isChecked = set
    }
}
