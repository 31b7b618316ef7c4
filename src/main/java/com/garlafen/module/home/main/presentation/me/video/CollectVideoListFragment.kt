package com.garlafen.module.home.main.presentation.me.video

import androidx.core.os.bundleOf

import com.app.base.data.models.UserInfo

/**
 * The fragment reads these arguments back by these exact key strings.
 */
private const val CLEAR_BACK_STACK = "CLEAR_BACK_STACK"
private const val DESIGNED_TYPE = "DESIGNED_TYPE"
private const val FOLDER_ID = "FOLDER_ID"
private const val FOLDER_NAME = "FOLDER_NAME"
private const val FOLDER_TYPE = "FOLDER_TYPE"
private const val FROM_USER = "FROM_USER"
private const val IS_PUBLIC = "IS_PUBLIC"

/**
 * folderId and folderName default to null and are still written as null entries. clearBackStack
 * defaults to false.
 */
fun newCollectVideoList(
    folderType: String,
    userInfo: UserInfo,
    folderId: String? = null,
    folderName: String? = null,
    folderPublic: Boolean,
    mediaType: String,
    clearBackStack: Boolean = false
): CollectVideoListFragment {
  return CollectVideoListFragment().apply {
    arguments = bundleOf(
        FOLDER_TYPE to folderType,
        FROM_USER to userInfo,
        FOLDER_ID to folderId,
        FOLDER_NAME to folderName,
        IS_PUBLIC to folderPublic,
        DESIGNED_TYPE to mediaType,
        CLEAR_BACK_STACK to clearBackStack
    )
  }
}
