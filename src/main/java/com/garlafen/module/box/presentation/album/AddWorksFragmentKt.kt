/*
 * Builds an AddWorksFragment that carries the album id as its argument.
 */
package com.garlafen.module.box.presentation.album

import androidx.core.os.bundleOf

fun newAddMyWorkFragment(albumId: String): AddWorksFragment {
    val fragment = AddWorksFragment()
    // The key must match fragmentArgument("albumId"), or reading albumId in the fragment fails.
    fragment.arguments = bundleOf("albumId" to albumId)
    return fragment
}
