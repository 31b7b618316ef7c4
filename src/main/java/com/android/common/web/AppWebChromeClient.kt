/*
 * Declares a single file-private string constant.
 */
package com.android.common.web

private const val IMAGE_TYPE = "image"
