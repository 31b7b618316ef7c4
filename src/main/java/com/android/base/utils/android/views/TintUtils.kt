/*
 * Tints bitmaps and drawables, exposed to Java as static methods of TintUtils. tintBitmap draws
 * the source onto a new bitmap of the same size through an SRC_IN color filter, so each pixel
 * takes the tint color at its own alpha. The color overloads wrap the color in a ColorStateList
 * and pass it to the version that wraps the drawable with DrawableCompat and sets the tint.
 */
@file:JvmName("TintUtils")

package com.android.base.utils.android.views

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun tintBitmap(inBitmap: Bitmap, tintColor: Int): Bitmap {
	// A bitmap whose config is null is copied into ARGB_8888.
	val outBitmap = Bitmap.createBitmap(inBitmap.width, inBitmap.height, inBitmap.config ?: Bitmap.Config.ARGB_8888)
	val canvas = Canvas(outBitmap)
	val paint = Paint(Paint.ANTI_ALIAS_FLAG)
	paint.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
	canvas.drawBitmap(inBitmap, 0f, 0f, paint)
	return outBitmap
}

fun tint(originDrawable: Drawable, @ColorInt color: Int): Drawable {
	val list = ColorStateList.valueOf(color)
	return tint(originDrawable, list)
}

fun tint(originDrawable: Drawable, @ColorInt color: Int, tintMode: PorterDuff.Mode? = null): Drawable {
	val list = ColorStateList.valueOf(color)
	return tint(originDrawable, list, tintMode)
}

@JvmOverloads
fun tint(originDrawable: Drawable, colorStateList: ColorStateList, tintMode: PorterDuff.Mode? = null): Drawable {
	val wrappedDrawable = DrawableCompat.wrap(originDrawable)
	// A null mode leaves the drawable's current tint mode in place.
	if (tintMode != null) DrawableCompat.setTintMode(wrappedDrawable, tintMode)
	DrawableCompat.setTintList(wrappedDrawable, colorStateList)
	return wrappedDrawable
}
