package com.app.base.config

import com.blankj.utilcode.util.Utils

object AppFileSystemKit {

    /** The app's own folder on the external storage. */
    fun getAppSDCardExternalStorePath(): String = Utils.getApp().getExternalFilesDir(null).toString()
}
