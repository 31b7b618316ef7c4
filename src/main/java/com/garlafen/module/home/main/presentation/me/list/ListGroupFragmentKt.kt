/*
 * Builds a ListGroupFragment whose "page" argument picks the tab shown first.
 */
@file:JvmName("ListGroupFragmentKt")

package com.garlafen.module.home.main.presentation.me.list

import androidx.core.os.bundleOf

fun newListGroupFragment(page: Int): ListGroupFragment {
    return ListGroupFragment().apply {
        arguments = bundleOf("page" to page)
    }
}
