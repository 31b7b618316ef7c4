/*
 * Builds a UserRemoveFragment with the group stored under the "group" key that its
 * fragmentArgument reads.
 */
@file:JvmName("UserRemoveFragmentKt")

package com.garlafen.module.im.presentation.list

import androidx.core.os.bundleOf
import com.garlafen.module.im.data.GroupBean

fun newUserRemoveFragment(group: GroupBean) = UserRemoveFragment().apply {
    arguments = bundleOf("group" to group)
}
