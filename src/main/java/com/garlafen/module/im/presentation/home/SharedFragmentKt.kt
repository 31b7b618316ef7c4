package com.garlafen.module.im.presentation.home

import android.text.TextUtils

import androidx.core.os.bundleOf

fun newSharedFragment(
    json: String? = null,
    from: String? = null
): SharedFragment {
    return SharedFragment()
        .apply {
            // A null or empty json leaves arguments unset, so from is dropped too.
            if (!TextUtils.isEmpty(json)) {
                arguments = bundleOf(
                    "shared_json" to json,
                    "shared_from" to from
                )
            }
        }
}
