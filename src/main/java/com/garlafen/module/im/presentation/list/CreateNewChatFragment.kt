package com.garlafen.module.im.presentation.list

import androidx.core.os.bundleOf

fun newCreateChatFragment(json: String? = null,from: String? = null): CreateNewChatFragment {
    return CreateNewChatFragment().apply {
        // Arguments are set only for a non-empty json; otherwise "from" is dropped and the
        // fragment has no arguments.
        if (!json.isNullOrEmpty()) {
            arguments = bundleOf("shared_json" to json, "shared_from" to from)
        }
    }
}
