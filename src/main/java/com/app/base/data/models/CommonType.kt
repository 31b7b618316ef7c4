/*
 * A coded, named type with an icon that nests its own sub-types in subLabel.
 */
package com.app.base.data.models

data class CommonType(
        val id: String,
        val code: String,
        val name: String,
        val iconUrl: String,
        val subLabel: MutableList<CommonType>
)
