/*
 * A Parcelable key/value pair; value is mutable and defaults to empty.
 */
package com.garlafen.module.home.main.presentation.me.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputBean(var key: Int,var value:String?="") : Parcelable
