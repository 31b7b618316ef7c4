/*
 * Holds a shareable link with its type, title and description.
 */
package com.android.common.web

data class ShareInfo(val url: String, val type: String, val title: String, val desc: String)
