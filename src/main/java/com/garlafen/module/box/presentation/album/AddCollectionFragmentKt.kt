/*
 * Builds an AddCollectionFragment whose arguments hold the album id under the "albumId" key that
 * the fragment reads.
 */
@file:JvmName("AddCollectionFragmentKt")

package com.garlafen.module.box.presentation.album

import androidx.core.os.bundleOf

fun newAddCollectionFragment(albumId: String): AddCollectionFragment {
    val args = bundleOf(
        "albumId" to albumId
    )
    val fragment = AddCollectionFragment()
    fragment.arguments = args
    return fragment
}
