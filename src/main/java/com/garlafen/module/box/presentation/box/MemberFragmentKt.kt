/*
 * Builds a MemberFragment whose arguments carry the device id and number under the keys its
 * delegates read.
 */
@file:JvmName("MemberFragmentKt")

package com.garlafen.module.box.presentation.box

import androidx.core.os.bundleOf

fun newMemberFragment(deviceId: String, deviceNumber: String): MemberFragment {
    return MemberFragment().apply {
        arguments = bundleOf(
            "deviceId" to deviceId,
            "deviceNumber" to deviceNumber
        )
    }
}
