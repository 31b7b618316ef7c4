package com.garlafen.module.home.main.presentation.creation

import androidx.core.os.bundleOf

private const val OPEN_VIDEO = 101


/**
 * Arguments use the keys "filePath" and "coverPath", and readers must use the same keys.
 */
fun newCreationFragment(
    filePath: String,
    coverPath: String
) : CreationFragment = CreationFragment().apply {
    arguments = bundleOf("filePath" to filePath,"coverPath" to coverPath)
}
