/*
 * Bottom popup that tracks a file upload: show converts the byte size to megabytes and blocks
 * outside dismissal, updateProgress fills the bar and the done/total text, and the cancel button
 * calls cancelClick and then closes.
 */
package com.garlafen.module.home.main.widget

import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.window.BaseBottomEnterBottomExitWindow
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.module.home.R
import java.util.Locale
import javax.inject.Inject

class FileUploadProgressWindow @Inject constructor(private val context: Context) : BaseBottomEnterBottomExitWindow(context) {

    var fileSizeMB = 0f

    var cancelClick: (() -> Unit)? = null

    init {
        setContentView(R.layout.main_layout_window_upload)
        setOutSideTouchable(true)
    }

    fun show(fileSize: Long) {
        // Fixed locale so the formatted text can be parsed back as a float
        val fileSizeStr = String.format(Locale.US, "%.1f", fileSize / 1024.0f / 1024)
        // E.g. 3,145,728 bytes formats as "3.0" and is stored as 3.0.
        fileSizeMB = fileSizeStr.toFloat()
        setOutSideTouchable(false)
        contentView.findViewById<RoundTextView>(R.id.tvCancelUpload).onDebouncedClick {
            cancelClick?.invoke()
            dismiss()
        }
        showPopupWindow()
    }

    fun updateProgress(progress: Int) {
        val progressView = contentView.findViewById<ProgressBar>(R.id.progressUpload)
        // Values above 100 are capped so the bar never overfills.
        progressView.progress = if (progress <= 100) progress else 100

        val progressTv = contentView.findViewById<TextView>(R.id.tvProgress)
        // Progress is a percentage of fileSizeMB, e.g. 50 with 3.0 MB gives "1.5MB/3.0MB".
        val progressStr = "${String.format("%.1f", (progress / 100.0f) * fileSizeMB)}MB/${fileSizeMB}MB"
        progressTv.text = progressStr
    }
}
