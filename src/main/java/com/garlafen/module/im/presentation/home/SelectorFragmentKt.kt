package com.garlafen.module.im.presentation.home

import androidx.core.os.bundleOf

import com.garlafen.module.im.data.SelectorBean

fun newSelectorFragment(
    bean: SelectorBean
): SelectorFragment {
    // The argument key must match the "SelectorBean" key that SelectorFragment reads.
    return SelectorFragment()
        .apply {
            arguments = bundleOf(
                "SelectorBean" to bean
            )
        }
}
