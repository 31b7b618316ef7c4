package com.garlafen.module.im.presentation.home

import androidx.core.os.bundleOf

import com.app.base.data.models.IMConversation

fun newSubConversationsFragment(conversation: IMConversation): SubConversationsFragment {
    // The argument key must match the "conversation" key that SubConversationsFragment reads.
    return SubConversationsFragment()
        .apply {
            arguments = bundleOf(
                "conversation" to conversation
            )
        }
}
