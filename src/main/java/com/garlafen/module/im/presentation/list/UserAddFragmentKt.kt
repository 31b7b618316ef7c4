/*
 * Creates a UserAddFragment with the group stored under the "group" key that its argument delegate
 * reads.
 */
@file:JvmName("UserAddFragmentKt")

package com.garlafen.module.im.presentation.list

import androidx.core.os.bundleOf
import com.garlafen.module.im.data.GroupBean

fun newUserAddFragment(group: GroupBean) = UserAddFragment().apply {
    arguments = bundleOf("group" to group)
}
