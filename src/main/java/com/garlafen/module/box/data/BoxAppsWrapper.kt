/*
 * Groups BoxApp records under a title and a boolean type flag.
 */
package com.garlafen.module.box.data

data class BoxAppsWrapper(val title: String, val type: Boolean, val records: List<BoxApp>)
