/*
 * Builds a dialog from the settings in a MoreItemDialogBuilder: an optional title and content, up
 * to two item buttons and a bottom action button. The init block sets the layout, attaches click
 * handlers, then fills in texts and visibility. Each handler dismisses the dialog before it calls
 * the builder's optional callback. An empty string is the signal to hide a view or leave it as the
 * layout declares it.
 */
package com.app.base.widget.dialog

import android.view.View
import android.widget.TextView
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.app.base.R

class AppMoreItemDialog(private val builder: MoreItemDialogBuilder): BaseDialog(builder.context,true,builder.style) {

    init {
        // The content view must be set before the other steps, because each of them finds its
        // views with findViewById.
        setContentView(R.layout.dialog_more_item)
        setupItemAction()
        setupBottomAction()
        initLayout()
    }

    private fun initLayout() {
        // Title and content are only made visible when their text is non-empty; otherwise they
        // keep the visibility the layout gives them.
        if (builder.titleText.isNotEmpty()){
            findViewById<TextView>(R.id.tvMoreDialogTitle).visible()
            findViewById<TextView>(R.id.tvMoreDialogTitle).text = builder.titleText
        }
        if (builder.contentText.isNotEmpty()){
            findViewById<TextView>(R.id.tvMoreDialogContent).visible()
            findViewById<TextView>(R.id.tvMoreDialogContent).text = builder.contentText
        }
        if (builder.item1Text.isNotEmpty()){
            findViewById<TextView>(R.id.tvPositiveBtn).visible()
            findViewById<TextView>(R.id.tvPositiveBtn).text = builder.item1Text
            findViewById<TextView>(R.id.tvPositiveBtn).visible()
        }else{
            findViewById<TextView>(R.id.tvPositiveBtn).gone()
        }

        if (builder.item2Text.isNotEmpty()){
            findViewById<TextView>(R.id.tvNegativeBtn).visible()
            findViewById<TextView>(R.id.tvNegativeBtn).apply {
                text = builder.item2Text
            }
            findViewById<View>(R.id.dialogItemDivider2).visible()
        }else{
            findViewById<View>(R.id.dialogItemDivider2).gone()
        }


    }

    private fun setupItemAction() {
        findViewById<TextView>(R.id.tvPositiveBtn).setOnClickListener {
            // Dismissal starts before the callback runs, so the callback cannot rely on the dialog
            // still showing.
            dismiss()
            builder.item1Listener?.invoke()
        }
        findViewById<TextView>(R.id.tvNegativeBtn).setOnClickListener {
            dismiss()
            builder.item2Listener?.invoke()
        }
    }

    private fun setupBottomAction(){
        if (builder.actionText.isNotEmpty()){
            findViewById<TextView>(R.id.tvNegativeBtn2).apply {
                text = builder.actionText
            }
        }else{
            // An empty actionText hides the button, but the listener below is still attached.
            findViewById<TextView>(R.id.tvNegativeBtn2).gone()
        }
        findViewById<TextView>(R.id.tvNegativeBtn2).setOnClickListener {
            dismiss()
            builder.actionListener?.invoke()
        }

    }

}
