/*
 * Paints the text of an AppCompatTextView with a five-stop linear gradient by putting a
 * LinearGradient shader on the view's paint. The shader is built at construction and rebuilt when
 * layout reports a change, because its end point depends on the measured width.
 */
package com.app.base.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView (context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {
    var colorA = Color.parseColor("#F3E6E3")
    var colorB = Color.parseColor("#C8E6F5")
    var colorC = Color.parseColor("#BDBEF0")
    var colorD = Color.parseColor("#BFAFEA")
    var colorE = Color.parseColor("#CAB0E1")
    /**
     * The array copies the five values at construction, so reassigning colorA to colorE later
     * leaves the gradient unchanged; colors and positions must stay the same length.
     */
    var colors = intArrayOf(colorA, colorB, colorC, colorD, colorE)
    var positions: FloatArray = floatArrayOf(0.0f,0.25f,0.5f,0.75f,1.0f)

    init {
        setTextColor(Color.WHITE)
        // Width is still 0 here, so this first shader runs only vertically until onLayout replaces
        // it.
        draw()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 初始化完成或大小改变时重新绘制，draw()需要在onLayout后调用
        if (changed) {
            draw()
        }
    }


    /**
     * The gradient ends at (width, lineHeight), so it runs diagonally across the first line, and
     * CLAMP repeats the edge colors beyond it.
     */
    private fun draw(){
        // 设置渐变颜色，贴合于textView的上下边沿
        val linearGradient = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            lineHeight.toFloat(),
            colors,
            positions,
            Shader.TileMode.CLAMP
        )
        paint.setShader(linearGradient)
    }
}
