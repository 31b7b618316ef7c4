/*
 * Builds a DeviceListFragment with the "type" argument that its list requests and labels read.
 */
@file:JvmName("DeviceListFragmentKt")

package com.garlafen.module.box.presentation.box

import androidx.core.os.bundleOf

fun newDeviceListFragment(type: Int) = DeviceListFragment().apply {
    arguments = bundleOf("type" to type)
}
