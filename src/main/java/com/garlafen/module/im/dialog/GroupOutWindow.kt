/*
 * Bottom-sheet window that inflates im_window_msg and runs onConfirm when its confirm button is
 * tapped, with repeated taps debounced.
 */
package com.garlafen.module.im.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.window.BaseBottomEnterBottomExitWindow
import com.garlafen.module.im.R

/***************************************
 *
 * @des 解散，退出群组窗口
 */
class GroupOutWindow(context: Context) : BaseBottomEnterBottomExitWindow(context) {

    /**
     * Null by default, in which case the tap does nothing; the window does not dismiss itself
     * here.
     */
    var onConfirm: (() -> Unit)? = null

    init {
        setContentView(R.layout.im_window_msg)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.findViewById<TextView>(R.id.confirm_button).onDebouncedClick {
            onConfirm?.invoke()
        }
    }


}
