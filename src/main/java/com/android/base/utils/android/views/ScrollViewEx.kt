/*
 * Extension functions that jump a ScrollView or NestedScrollView to its bottom or top by calling
 * fullScroll with FOCUS_DOWN or FOCUS_UP.
 */
package com.android.base.utils.android.views

import android.widget.ScrollView

import androidx.core.widget.NestedScrollView

fun ScrollView.scrollToBottom() {
    fullScroll(ScrollView.FOCUS_DOWN)
}

fun ScrollView.scrollToTop() {
    fullScroll(ScrollView.FOCUS_UP)
}


fun NestedScrollView.scrollToBottom() {
    this.fullScroll(ScrollView.FOCUS_DOWN)
}

fun NestedScrollView.scrollToTop() {
    this.fullScroll(ScrollView.FOCUS_UP)
}
