/*
 * Equality and hash use only sourceUserId, so mentions of one source user count as duplicates in
 * sets and maps whatever their other fields.
 */
package com.app.base.window

data class MentionedUser(
    val commentId: String,
    val nickName: String,
    val sourceUserId: String,
    val userId: String,
    val type: String = ""
){
    override fun hashCode(): Int {
        return sourceUserId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is MentionedUser) {
            return false
        }
        return other.sourceUserId == this.sourceUserId
    }
}
