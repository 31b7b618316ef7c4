/*
 * Holds one user's profile text, counters and flags, and is Parcelable so a whole profile can be
 * put into an Intent or Bundle as one value.
 */
package com.app.base.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property to the parcel, including the var fields, so changes
 * made before sending are kept; homePageImg is the only nullable field and defaults to empty.
 */
@Parcelize
data class UserInfo(
    val birthday: String,
    val collectDesignNum: Int,
    val createTime: String,
    val digitalModelNum: Int, // 数字模型数量
    val disparityMapNum: Int, // 视差图数量
    val email: String,
    val enamouredNum: Int,
    val gender: Int,
    var homePageImg: String? = "",
    val id: Int,
    val interestNum: Int,
    val interestUsersNum: Int,
    val isAdolescent: Int, //是否未成年
    var isRecommend: Boolean,
    val modelNum: Int,
    val nickName: String,
    val personSign: String,
    val phoneNumber: String,
    val photo: String,
    val portfolioNum: Int, // 作品夹数量
    val reDesignedNum: Int,
    val region: String,
    val status: Int,
    val updateTime: String,
    var interestUser: Boolean,
    val haveDevice: Boolean,
    val userMediaCheckState: String, // 视频审核状态
    var isSpecialEnamoured: Boolean // 是否为特殊用户
) : Parcelable
