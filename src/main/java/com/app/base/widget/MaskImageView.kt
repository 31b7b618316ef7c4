/*
 * Draws an optional translucent dark fill over a ShapeableImageView. showMask sets a flag and
 * invalidates. onDraw paints the fill after the image, using a rectangle path that onSizeChanged
 * rebuilds to the view's size.
 */
package com.app.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

class  MaskImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle:Int = 0
) : ShapeableImageView(context, attrs, defStyle) {

    private val paint: Paint =Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#66000000")
        style = Paint.Style.FILL
    }


    private var isShowMask = false

    private val path  = Path()

    fun showMask(isShow: Boolean) {
        isShowMask = isShow
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reset first so that each size change replaces the outline instead of adding to it; the
        // four points trace the full view bounds.
        path.reset()
        path.moveTo(0f,h.toFloat())
        path.lineTo(0f,0f)
        path.lineTo(w.toFloat(),0f)
        path.lineTo(w.toFloat(),h.toFloat())
        path.close()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isShowMask){
            // Drawn after super.onDraw so that the fill lies on top of the image.
            canvas.drawPath(path, paint)
        }
    }
}
