/*
 * Builds a ManageListFragment whose "box" and "type" arguments match the keys its delegates read.
 */
package com.garlafen.module.box.presentation.album

import androidx.core.os.bundleOf

import com.garlafen.module.box.data.BoxDevice

fun newManageListFragment(box: BoxDevice, type: Int) = ManageListFragment().apply {
    arguments = bundleOf("box" to box, "type" to type)
}
