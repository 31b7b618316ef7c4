package com.garlafen.module.home.main.presentation.me

import androidx.core.os.bundleOf

internal fun newUserFragment(userId:Int): MeFragment {
    val fragment = MeFragment()
    // The id is stored as a String under "user_info", not as an Int.
    fragment.arguments = bundleOf("user_info" to userId.toString())
    return fragment
}

const val MEDIA_TYPE_STATIC = "static"
const val MEDIA_TYPE_BOX = "box"
const val FOLDER_TYPE_CREATION = "creation"
const val FOLDER_TYPE_COLLECTION = "collection"
const val MEDIA_TYPE_NORMAL = "normal"
