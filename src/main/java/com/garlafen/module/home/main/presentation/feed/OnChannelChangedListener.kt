/*
 * Callback receiving the display name of a channel picked in FeedTypeWindow.
 */
package com.garlafen.module.home.main.presentation.feed

interface OnChannelChangedListener {
    fun onChanged(channel: String)
}
