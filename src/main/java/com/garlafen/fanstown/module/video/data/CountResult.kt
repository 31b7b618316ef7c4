package com.garlafen.fanstown.module.video.data

import android.text.TextUtils

data class CountResult(val count: String) {
    /**
     * Empty or non-digit text, such as "-3" or "1.5", counts as 0.
     */
    val numCount: Int get() {
        if(TextUtils.isEmpty(count)) return 0
        if(!TextUtils.isDigitsOnly(count)) return 0
        return count.toInt()
    }
}
