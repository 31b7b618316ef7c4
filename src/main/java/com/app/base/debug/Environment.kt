package com.app.base.debug

/**
 * One choice of a category in ENVS.kt: a name, its English alias and the value (a URL or a key).
 */
data class Environment(val name: String, val alias: String, val value: String)
