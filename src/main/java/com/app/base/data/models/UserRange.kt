/*
 * Describes a range from one source user, sorted by the from value alone.
 */
package com.app.base.data.models

data class UserRange(
    val sourceUserId: String,
    val from: Int,
    val to: Int
) : Comparable<UserRange> {

    override fun compareTo(other: UserRange): Int {
        return from - other.from
    }
}
