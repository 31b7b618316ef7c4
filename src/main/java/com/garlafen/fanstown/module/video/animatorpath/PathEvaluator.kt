/*
 * Interpolates between two path points for a value animator. The end point's operation code picks
 * the curve, using the end point's control coordinates: cubic Bézier for 3, quadratic Bézier for
 * 2, straight line for 1, and any other code jumps straight to the end. Each result is returned as
 * a new move-to point.
 */
package com.garlafen.fanstown.module.video.animatorpath

import android.animation.TypeEvaluator

class PathEvaluator : TypeEvaluator<PathPoint> {
    override fun evaluate(t: Float, startValue: PathPoint, endValue: PathPoint): PathPoint {

        val x: Float
        val y: Float
        // t0 is the remaining fraction. At t = 0.25, t0 = 0.75, so the line case gives start +
        // 0.25 × (end − start).
        val t0 = 1f - t

        if (endValue.mOperation == 3) // 贝塞尔曲线
        {
            // curve
            x = ((startValue.mX * t0 * t0 * t0) + (3f * endValue.mContorl0X * t * t0 * t0) +
                    (3f * endValue.mContorl1X * t * t * t0) + (endValue.mX * t * t * t))

            y = ((startValue.mY * t0 * t0 * t0) + (3f * endValue.mContorl0Y * t * t0 * t0) +
                    (3f * endValue.mContorl1Y * t * t * t0) + (endValue.mY * t * t * t))
        } else if (endValue.mOperation == 2) {
            x = t0 * t0 * startValue.mX +
                    2f * t * t0 * endValue.mContorl0X +
                    t * t * endValue.mX
            y = t0 * t0 * startValue.mY +
                    2f * t * t0 * endValue.mContorl0Y +
                    t * t * endValue.mY
        } else if (endValue.mOperation == 1) {
            // line
            x = startValue.mX + (endValue.mX - startValue.mX) * t
            y = startValue.mY + (endValue.mY - startValue.mY) * t
        } else {
            // other operations: jump straight to the end point
            x = endValue.mX
            y = endValue.mY
        }

        return PathPoint.moveTo(x, y)
    }

}
