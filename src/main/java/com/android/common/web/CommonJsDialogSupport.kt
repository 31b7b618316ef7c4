/*
 * Bridges a web page's JavaScript alert and confirm calls, and a choice of photo source, to
 * dialogs shown on a fragment through DialogManager. Each dialog settles the JsResult or runs the
 * matching callback when a button is pressed.
 */
package com.android.common.web

import android.app.Dialog
import android.webkit.JsResult
import com.android.base.app.fragment.BaseFragment
import com.app.base.R
import com.app.base.widget.dialog.DialogManager

fun onJsAlert(fragment: BaseFragment, message: String, result: JsResult): Dialog {
    return DialogManager.showConfirmDialog(fragment) {
        // The dialog can't be cancelled, so the only way out is the positive button, which
        // confirms the JsResult.
        setCancelable(false)
        setMessage(message)
        disableNegative()
        setPositiveListener {
            result.confirm()
        }
    }
}

fun onJsConfirm(fragment: BaseFragment, message: String, result: JsResult): Dialog {
    return DialogManager.showConfirmDialog(fragment) {
        setCancelable(false)
        setMessage(message)
        setNegativeListener {
            result.cancel()
        }
        setPositiveListener {
            result.confirm()
        }
    }
}

fun showTakeMediaDialog(
    fragment: BaseFragment,
    onTakePhoto: Runnable,
    onSelectPhoto: Runnable,
    onCancel: Runnable
): Dialog {
    return with(fragment) {
        DialogManager.showListDialog(this) {
            setItems(
                arrayOf(
                    getString(R.string.camera),
                    getString(R.string.album)
                )
            )
            setCancelable(false)
            setPositiveListener { which, _ ->
                when (which) {
                    // Index 0 is the camera entry from the items array. Any other index, which
                    // here can only be 1 for the album, selects a photo.
                    0 -> {
                        onTakePhoto.run()
                    }
                    else -> {
                        onSelectPhoto.run()
                    }
                }
            }
            setNegativeListener {
                onCancel.run()
            }
        }
    }
}
