/*
 * Defines the user-mention tag template, in the shape submit parses.
 */
@file:JvmName("CommentInputPopupKt")

package com.app.base.window

const val USER_FORMAT = "<user id=\"%s\" nick=\"%s\"/>"
