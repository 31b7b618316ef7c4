/*
 * Entry with a name and subtitle whose photo defaults to a fixed image URL.
 */
package com.garlafen.module.box.data

data class TestAddInterest(
    val name: String,
    val subTitle: String,
    val photo: String = "https://wx4.sinaimg.cn/large/938ca9b2gy1hibb3mahs1j22dc35se83.jpg"
)
