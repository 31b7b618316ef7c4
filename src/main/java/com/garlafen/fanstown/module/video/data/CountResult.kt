package com.garlafen.fanstown.module.video.data

import android.text.TextUtils

data class CountResult(val count: String) {
    /**
     * Negative for the "-1" that marks a failed request; empty or other text, such as "1.5",
     * counts as 0.
     */
    val numCount: Int get() {
        if(TextUtils.isEmpty(count)) return 0
        if(!TextUtils.isDigitsOnly(count.removePrefix("-"))) return 0
        return count.toInt()
    }
}
