/*
 * Menu item given by drawable and string resource ids and optional padding in pixels.
 */
package com.app.base.window

import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StringRes

data class MenuBean(
    @DrawableRes val resImg: Int,
    @StringRes val resLabel: Int,
    @Px val padding: Int? = null
)
