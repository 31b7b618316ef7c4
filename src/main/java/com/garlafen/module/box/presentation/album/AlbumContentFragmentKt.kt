/*
 * Creates AlbumContentFragment with the box stored under the "box" argument key.
 */
@file:JvmName("AlbumContentFragmentKt")

package com.garlafen.module.box.presentation.album

import androidx.core.os.bundleOf
import com.garlafen.module.box.data.BoxDevice

fun newContentFragment(box: BoxDevice): AlbumContentFragment {
    return AlbumContentFragment().apply {
        arguments = bundleOf("box" to box)
    }
}
