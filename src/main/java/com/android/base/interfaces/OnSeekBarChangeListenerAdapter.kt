package com.android.base.interfaces

import android.widget.SeekBar

/**
 * A SeekBar listener where only the needed callbacks are overridden.
 */
interface OnSeekBarChangeListenerAdapter : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
