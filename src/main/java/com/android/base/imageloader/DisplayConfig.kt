package com.android.base.imageloader

import androidx.annotation.DrawableRes

/**
 * How an image is shown: the drawable shown when there is none or it fails to load.
 */
class DisplayConfig private constructor() {

    @DrawableRes
    internal var errorPlaceholderId = 0
        private set

    fun setErrorPlaceholder(@DrawableRes id: Int) = apply { errorPlaceholderId = id }

    companion object {
        fun create() = DisplayConfig()
    }
}
