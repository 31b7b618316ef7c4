/*
 * Three-tab bottom bar that tracks one selected index and highlights the matching item. Taps,
 * selectPosition, selectId and state restore all lead into onPositionChanged, which notifies
 * onPositionChangedListener and recolors each item by comparing its tag with the index. The index
 * survives recreation through SavedState, and bottom padding grows by the system window inset.
 */
package com.garlafen.module.home.main.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.garlafen.module.home.R
import com.google.android.material.internal.ViewUtils

class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var selectedPosition: Int = 0

    private val items: Array<BottomBarItemView>

    init {
        inflate(context, R.layout.main_widget_bottom_bar, this)
        val main_feed = findViewById<BottomBarItemView>(R.id.main_feed)
        val main_message = findViewById<BottomBarItemView>(R.id.main_message)
        val main_me = findViewById<BottomBarItemView>(R.id.main_me)
        // Array order defines positions (feed 0, message 1, me 2), and each item's tag stores that
        // index for updateState.
        items = arrayOf(main_feed, main_message, main_me)
        items.forEachIndexed { index, view ->
            view.tag = index
            view.setOnClickListener {
                // Tapping the current item again is ignored, so the listener only fires on a real
                // change.
                if (selectedPosition != index) {
                    selectedPosition = index
                    onPositionChanged()
                }
            }
        }
        // The listener is still null here, so this call only paints the initial highlight.
        onPositionChanged()
        applyWindowInsets()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val parcelable = super.onSaveInstanceState()
        val savedState = SavedState(parcelable)
        savedState.position = selectedPosition
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        // The wrapped parent state is handed back before the saved index is applied, e.g. position
        // 2 highlights the me item and notifies the listener.
        super.onRestoreInstanceState(state.superState)
        selectedPosition = state.position
        onPositionChanged()
    }

    var onPositionChangedListener: ((position: Int) -> Unit)? = null

    private fun onPositionChanged() {
        onPositionChangedListener?.invoke(selectedPosition)
        updateState(findViewById(R.id.main_feed))
        updateState(findViewById(R.id.main_message))
        updateState(findViewById(R.id.main_me))
    }

    fun selectPosition(position: Int) {
        // An index outside 0..2 is stored but leaves every item unhighlighted.
        if (selectedPosition == position) return
        selectedPosition = position
        onPositionChanged()
    }

    /**
     * Selects the index of the item whose view id matches; an unknown id changes nothing.
     */
    fun selectId(id: Int) {
        items.forEachIndexed { index, view ->
            if (view.id == id) {
                selectPosition(index)
            }
        }
    }

    fun getBottomBarItemView(id: Int): BottomBarItemView? {
        for (view in items) {
            if (view.id == id) {
                return view
            }
        }
        return null
    }

    private fun updateState(view: BottomBarItemView) {
        view.setActive((view.tag as Int) == selectedPosition)
    }

    private fun applyWindowInsets() = ViewUtils.doOnApplyWindowInsets(this) { v, insets, padding ->
        padding.bottom += insets.systemWindowInsetBottom
        padding.applyToView(v)
        insets
    }

    private class SavedState : BaseSavedState {
        var position: Int = 0

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Reads position after the superclass fields, in the same order writeToParcel writes them.
         */
        private constructor(`in`: Parcel) : super(`in`) {
            this.position = `in`.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(position)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState =
                    SavedState(parcel)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
