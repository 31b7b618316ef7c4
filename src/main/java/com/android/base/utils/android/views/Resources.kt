/*
 * Reads strings, colours, drawables and theme attributes. The string getters use the application
 * from Utils.getApp, so they follow the app's configuration rather than an activity's. The colour
 * and drawable getters use the context of the given view, fragment or context, so theme-dependent
 * values resolve against that context.
 */
package com.android.base.utils.android.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.Utils

/**
 * Resource values; those without a context come from the application's resources.
 */
object Resources {

    /**
     * The format args are applied to the string resource the way String.format applies them.
     */
    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String = Utils.getApp().getString(id, *formatArgs)

    fun getText(@StringRes id: Int): CharSequence = Utils.getApp().getText(id)

    fun getColorCompat(context: Context, @ColorRes id: Int) = ContextCompat.getColor(context, id)

    /**
     * requireContext throws when the fragment is not attached to a context.
     */
    fun getColorCompat(fragment: Fragment, @ColorRes id: Int) = getColorCompat(fragment.requireContext(), id)

    fun getColorCompat(view: View, @ColorRes id: Int) = getColorCompat(view.context, id)

    fun getDrawableCompat(fragment: Fragment, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(fragment.requireContext(), id)

    /**
     * The resource a theme attribute points at, 0 if none.
     */
    fun getResourceId(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        // With resolveRefs true, references are followed to the final value; resourceId stays 0
        // when the attribute holds a literal value instead of a resource.
        return if (context.theme.resolveAttribute(attr, value, true)) value.resourceId else 0
    }
}
