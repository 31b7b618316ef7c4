package com.garlafen.module.home.main

import androidx.lifecycle.lifecycleScope
import com.android.base.app.activity.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The block runs on lifecycleScope, so it is cancelled and never runs if the activity is destroyed
 * before the delay ends.
 */
fun BaseActivity.delayByLifecycle(mills: Long, block: (() -> Unit)? = null) {
    lifecycleScope.launch {
        delay(mills)
        block?.invoke()
    }
}
