/*
 * A dialog with one progress bar, which callers update through notifyProgress.
 */
package com.app.base.upgrade

import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialog
import com.app.base.R

class UpgradeDownloadingDialog(context: Context) : AppCompatDialog(context, R.style.ThemeDialogCommon) {

    init {
        setContentView(R.layout.dialog_upgrade_loading)

    }

    fun notifyProgress(total: Long, progress: Long) {
        // A total of -1 means the size is unknown, so the bar spins with no value.
        if (total == -1L) {
            findViewById<ProgressBar>(R.id.dialogUpgradePb)!!.isIndeterminate = true
        } else {
            findViewById<ProgressBar>(R.id.dialogUpgradePb)!!.isIndeterminate = false
            // Max and progress share one scale, so total 2000 and progress 500 fill a quarter of
            // the bar.
            findViewById<ProgressBar>(R.id.dialogUpgradePb)!!.max = total.toInt()
            findViewById<ProgressBar>(R.id.dialogUpgradePb)!!.progress = progress.toInt()
        }
    }
}
