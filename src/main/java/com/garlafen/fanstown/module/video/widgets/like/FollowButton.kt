package com.garlafen.fanstown.module.video.widgets.like

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The follow button on an author's avatar: start() turns it to followed, reset() back to the
 * button; its drawable shows the two through state_selected.
 */
class FollowButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    fun start() {
        isSelected = true
    }

    fun reset() {
        isSelected = false
    }
}
