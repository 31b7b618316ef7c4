package com.garlafen.module.im.presentation.settings

import androidx.core.os.bundleOf
import com.garlafen.module.im.data.GroupBean

/**
 * These argument keys must match the ones the fragment reads.
 */
fun newGroupSettingsFragment(chatId: String, group: GroupBean): GroupSettingsFragment {
    return GroupSettingsFragment().apply {
        arguments = bundleOf("group" to group, "chatId" to chatId)
    }
}
