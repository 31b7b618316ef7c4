package com.garlafen.module.home.main.presentation.feed.search

import androidx.core.os.bundleOf

private const val SEARCH_USER = "SEARCH_USER"


/**
 * The search text goes into the arguments under SEARCH_USER, so it survives the fragment being
 * recreated.
 */
fun newSearchUserList(mData: String) = ResultUserFragment().apply {
  arguments = bundleOf(SEARCH_USER to mData)
}
