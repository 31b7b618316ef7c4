/*
 * Kotlin extensions for views, text views, fragments and activities: a debounced click listener,
 * visibility shortcuts, colour and drawable lookups, finding the hosting activity, and setting one
 * side's compound drawable. The side setters share setCompoundDrawable, which numbers sides 0 to 3
 * as left, top, right and bottom, the order setCompoundDrawablesWithIntrinsicBounds takes.
 */
package com.android.base.utils.android.views

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * The minimum gap in milliseconds between two runs of a debounced listener.
 */
private const val DEBOUNCE_MILLIS = 500L

/**
 * Runs listener on a click, but not again for clicks within half a second of the last run.
 */
fun View.onDebouncedClick(listener: (View) -> Unit) {
    // Each call keeps its own lastClick in the closure, so views debounce independently. Starting
    // at minus the gap lets the first click through: at elapsedRealtime 100, 100 minus -500 is
    // 600, which is at least 500.
    var lastClick = -DEBOUNCE_MILLIS
    setOnClickListener {
        // elapsedRealtime counts from boot and does not jump when the wall clock is changed.
        val now = SystemClock.elapsedRealtime()
        // Example: after a run at 1000, a click at 1300 gives 300 and is dropped, and a click at
        // 1500 gives 500 and runs. A dropped click does not move lastClick.
        if (now - lastClick >= DEBOUNCE_MILLIS) {
            lastClick = now
            listener(it)
        }
    }
}

/**
 * Without this name, this function and the extension would compile to the same JVM signature,
 * onDebouncedClick(View, Function1), in one file class.
 */
@JvmName("onDebouncedClickOf")
fun onDebouncedClick(view: View, listener: (View) -> Unit) = view.onDebouncedClick(listener)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Null entries are skipped.
 */
fun gone(vararg views: View?) = views.forEach { it?.gone() }

/**
 * Hides with INVISIBLE, which keeps the view's space, not GONE.
 */
fun View.visibleOrInvisible(visible: Boolean) = if (visible) visible() else invisible()

val View.isVisible get() = visibility == View.VISIBLE

val View.isGone get() = visibility == View.GONE

fun View.setPaddingAll(padding: Int) = setPadding(padding, padding, padding, padding)

fun View.getColorCompat(@ColorRes id: Int) = context.getColorCompat(id)

fun RecyclerView.ViewHolder.getColorCompat(@ColorRes id: Int) = itemView.getColorCompat(id)

fun Context.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Fragment.getColorCompat(@ColorRes id: Int) = requireContext().getColorCompat(id)

fun View.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

fun Fragment.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(requireContext(), id)

fun getString(@StringRes id: Int, vararg formatArgs: Any?) = Resources.getString(id, *formatArgs)

/**
 * The activity the view is shown in, or null.
 */
fun View.getRealContext(): Context? {
    // A view's context may be a wrapper, such as a ContextThemeWrapper, around the activity, so
    // base contexts are followed until an Activity turns up; a context that is not a wrapper ends
    // the loop with null.
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun Activity.finishWithAnimation(@AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
    // overridePendingTransition comes after finish so it applies to this closing transition.
    finish()
    overridePendingTransition(enterAnim, exitAnim)
}

/**
 * Lets the ClickableSpans of the text take taps.
 */
fun TextView.enableSpanClickable() {
    // LinkMovementMethod routes taps to ClickableSpans, and the transparent highlight hides the
    // colour a tapped span would otherwise show.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}

fun TextView.setLeftDrawable(@DrawableRes id: Int) = setLeftDrawable(drawableOf(id))

fun TextView.setTopDrawable(@DrawableRes id: Int) = setTopDrawable(drawableOf(id))

fun TextView.setRightDrawable(@DrawableRes id: Int) = setRightDrawable(drawableOf(id))

/**
 * Sets the drawable left of the text; with keepOthers false the other sides are cleared.
 */
fun TextView.setLeftDrawable(drawable: Drawable?, keepOthers: Boolean = true) = setCompoundDrawable(0, drawable, keepOthers)

fun TextView.setTopDrawable(drawable: Drawable?, keepOthers: Boolean = true) = setCompoundDrawable(1, drawable, keepOthers)

fun TextView.setRightDrawable(drawable: Drawable?, keepOthers: Boolean = true) = setCompoundDrawable(2, drawable, keepOthers)

/**
 * Id 0 clears that side instead of looking up a resource.
 */
private fun TextView.drawableOf(id: Int) = if (id == 0) null else ContextCompat.getDrawable(context, id)

private fun TextView.setCompoundDrawable(side: Int, drawable: Drawable?, keepOthers: Boolean) {
    // With keepOthers, the current drawables are copied in left, top, right, bottom order;
    // otherwise all four start null and only one side is set. Example: setTopDrawable(d, false)
    // gives null, d, null, null.
    val drawables = Array(4) { if (keepOthers) compoundDrawables[it] else null }
    drawables[side] = drawable
    // The intrinsic-bounds variant sizes each drawable to its own width and height, so callers
    // need not set bounds.
    setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
}
