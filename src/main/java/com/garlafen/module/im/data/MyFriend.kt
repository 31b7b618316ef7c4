/*
 * Immutable record for one friend entry. Every field has a zero, false or empty default, so it can
 * be built with no arguments.
 */
package com.garlafen.module.im.data

data class MyFriend(
    val interestUsersNum: Int = 0,
    val interestNum: Int = 0,
    val userStatus: Int = 0,
    val notes: String = "",
    val photo: String = "",
    val updateTime: String = "",
    val isMutual: Boolean = false,
    val userId: Int = 0,
    val userMediaCheckState: String = "",
    val createTime: String = "",
    val nickname: String = "",
    val isSpecialEnamoured: Boolean = false,
    val id: Int = 0,
    val sourceUserId: Int = 0,
    val interestGroupId: Int = 0)
