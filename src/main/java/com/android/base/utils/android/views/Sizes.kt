/*
 * Converts between dp, sp and pixels using the display metrics from BaseUtils. Float overloads
 * return the exact product or quotient, while Int overloads add 0.5 before toInt truncates, which
 * rounds non-negative results to the nearest pixel. applyDimension maps a TypedValue unit code to
 * pixels.
 */
package com.android.base.utils.android.views

import android.util.TypedValue

import com.android.base.utils.BaseUtils

object Sizes {

    /**
     * 将dips换成像素
     */
    @JvmStatic
    fun dip(value: Int): Int = dp2px(value)

    @JvmStatic
    fun dip(value: Float): Float = dp2px(value)

    @JvmStatic
    fun sp(value: Int): Int = sp2px(value)

    @JvmStatic
    fun sp(value: Float): Float = sp2px(value)

    @JvmStatic
    fun dp2px(dp: Float): Float = dp * BaseUtils.getDisplayMetrics().density

    /**
     * Example: 10 dp at density 1.75 gives 17.5, plus 0.5 is 18.0, so the result is 18.
     */
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * BaseUtils.getDisplayMetrics().density + 0.5f).toInt()

    @JvmStatic
    fun px2dp(px: Float): Float = px / BaseUtils.getDisplayMetrics().density

    @JvmStatic
    fun px2dp(px: Int): Int = (px / BaseUtils.getDisplayMetrics().density + 0.5f).toInt()

    @JvmStatic
    fun sp2px(sp: Float): Float = sp * BaseUtils.getDisplayMetrics().scaledDensity

    @JvmStatic
    fun sp2px(sp: Int): Int = (sp * BaseUtils.getDisplayMetrics().scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun px2sp(px: Float): Float = px / BaseUtils.getDisplayMetrics().scaledDensity

    @JvmStatic
    fun px2sp(px: Int): Int = (px / BaseUtils.getDisplayMetrics().scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun applyDimension(unit: Int, value: Float): Float {
        val metrics = BaseUtils.getDisplayMetrics()
        // Pixel values need no scaling and come back as given.
        if (unit == TypedValue.COMPLEX_UNIT_PX) return value
        return when (unit) {
            TypedValue.COMPLEX_UNIT_DIP -> value * metrics.density
            TypedValue.COMPLEX_UNIT_SP -> value * metrics.scaledDensity
            // A point is 1/72 inch and xdpi is pixels per inch, so 72 pt at xdpi 320 gives 320 px.
            TypedValue.COMPLEX_UNIT_PT -> value * metrics.xdpi * (1.0f / 72)
            TypedValue.COMPLEX_UNIT_IN -> value * metrics.xdpi
            // A millimetre is 1/25.4 inch, so 25.4 mm at xdpi 320 gives 320 px.
            TypedValue.COMPLEX_UNIT_MM -> value * metrics.xdpi * (1.0f / 25.4f)
            else -> 0f
        }
    }
}
