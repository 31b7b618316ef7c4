/*
 * Builds an InputFragment carrying the InputBean under the "InputSource" key it reads.
 */
package com.garlafen.module.home.main.presentation.me.user

import androidx.core.os.bundleOf

fun newInputFragment(inputBean: InputBean) = InputFragment().apply {
    arguments = bundleOf(
        "InputSource" to inputBean,
    )
}
