/*
 * Creates an IssuesFragment whose isForget flag is stored in its arguments bundle.
 */
@file:JvmName("IssuesFragmentKt")

package com.garlafen.module.home.main.presentation.me.settings

import androidx.core.os.bundleOf

fun newIssuesFragment(isForget: Boolean): IssuesFragment {
    return IssuesFragment().apply {
        arguments = bundleOf(
            "isForget" to isForget
        )
    }
}
