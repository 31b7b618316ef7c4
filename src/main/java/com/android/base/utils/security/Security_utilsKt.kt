package com.android.base.utils.security

/**
 * @Description 计算字符串的MD5值, 结果为空时返回空字符串
 * @see MD5Utils
 */
fun String.md5():String = MD5Utils.md5(this)?:""
