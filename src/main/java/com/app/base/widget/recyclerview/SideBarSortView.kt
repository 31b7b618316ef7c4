/*
 * Draws the 27 entries of LETTERS in equal vertical slots, painting the selected one in
 * selectedColor, and turns touches into letter choices. onTouchEvent maps the touch's y to a slot,
 * selects that letter through select, which redraws only on a change, and reports it to
 * onLetterTouched. Lifting or cancelling the touch calls onTouchEnd. Callers outside the view,
 * such as the list's scroll sync, go through select alone and do not trigger onLetterTouched.
 */
package com.app.base.widget.recyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.android.base.utils.android.views.Sizes
import com.app.base.R

/**
 * The letters A to Z and # from top to bottom, the selected one in the accent colour. Touching
 * or sliding over a letter selects it and reports it to [onLetterTouched]; [onTouchEnd] runs when
 * the finger lifts.
 */
class SideBarSortView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    var onLetterTouched: ((String) -> Unit)? = null
    var onTouchEnd: (() -> Unit)? = null

    private var selected = LETTERS[0]
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = Sizes.sp2px(11f)
        textAlign = Paint.Align.CENTER
    }
    private val normalColor = ContextCompat.getColor(context, R.color.app_base_ui_text_gray)
    private val selectedColor = ContextCompat.getColor(context, R.color.colorAccent)

    fun select(letter: String) {
        if (letter in LETTERS && letter != selected) {
            selected = letter
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Each letter gets an equal share of the height: 540 px gives 20 px per slot.
        val slot = height / LETTERS.size.toFloat()
        LETTERS.forEachIndexed { index, letter ->
            paint.color = if (letter == selected) selectedColor else normalColor
            val baseline = slot * index + (slot - paint.descent() - paint.ascent()) / 2
            canvas.drawText(letter, width / 2f, baseline, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Example: y 105 of height 540 gives 105 / 540 * 27 = 5.25, so slot 5, "F". The
                // clamp keeps moves above or below the view on "A" or "#".
                val index = (event.y / height * LETTERS.size).toInt().coerceIn(0, LETTERS.size - 1)
                // A down event always reports, even for the current letter. A move reports only
                // when the slot changes, so sliding within one slot does not scroll the list again
                // and again.
                if (event.action == MotionEvent.ACTION_DOWN || LETTERS[index] != selected) {
                    select(LETTERS[index])
                    onLetterTouched?.invoke(LETTERS[index])
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onTouchEnd?.invoke()
        }
        // Consuming every event keeps move and up events coming to this view for the whole
        // gesture.
        return true
    }

    companion object {
        val LETTERS = ('A'..'Z').map { it.toString() } + "#"
    }
}
