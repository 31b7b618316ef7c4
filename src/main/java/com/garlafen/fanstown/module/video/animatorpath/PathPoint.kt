package com.garlafen.fanstown.module.video.animatorpath

/**
 * A point of an animated path and how it is reached from the previous point: PathEvaluator draws
 * a line (1), a quadratic curve through control point 0 (2) or a cubic curve through control
 * points 0 and 1 (3), and jumps for a move (0).
 */
class PathPoint private constructor(
    val mOperation: Int,
    val mX: Float,
    val mY: Float,
    val mContorl0X: Float = 0f,
    val mContorl0Y: Float = 0f,
    val mContorl1X: Float = 0f,
    val mContorl1Y: Float = 0f
) {
    companion object {
        fun moveTo(x: Float, y: Float) = PathPoint(0, x, y)
    }
}
