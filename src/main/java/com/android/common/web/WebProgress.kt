package com.android.common.web

import android.view.View
import android.widget.ProgressBar

/**
 * Shows the page's load progress, and hides the bar once the page is loaded.
 */
class WebProgress(private val progressBar: ProgressBar) {

    fun onProgress(newProgress: Int) {
        progressBar.progress = newProgress
        progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
    }

}
