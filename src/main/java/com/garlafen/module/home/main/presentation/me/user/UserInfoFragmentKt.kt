/*
 * Negative keys that tag head and cover upload InputBean items.
 */
@file:JvmName("UserInfoFragmentKt")

package com.garlafen.module.home.main.presentation.me.user

const val HEAD_FLAG: Int = -1

const val GROUND_FLAG: Int = -2
