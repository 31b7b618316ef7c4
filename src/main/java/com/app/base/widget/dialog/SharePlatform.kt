/*
 * Describes one share option: icon, label and platform flag.
 */
package com.app.base.widget.dialog

import androidx.annotation.DrawableRes

internal data class SharePlatform constructor(@DrawableRes val icon: Int, val name: String, val flag: Int)
