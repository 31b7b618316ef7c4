/*
 * Top-level notification jump message: a type plus an optional payload.
 */
package com.app.base.linker

data class ExtraInfo(
    val type: String="",
    val data: Data ?= null
)
