/*
 * Draws a speech-bubble background around its content: a rounded rectangle with a small arrow on
 * one side, under a soft shadow. Arrow size, corner radius, arrow position and side come from XML
 * attributes or from drawArrow. onLayout, and drawArrow once the view has a size, rebuild one
 * shared Path for the chosen side and pad the first child away from the arrow. onDraw then fills
 * that path and clips the canvas to it.
 */
package com.app.base.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.android.base.utils.android.views.Sizes
import com.app.base.R

/**
 * @description 气泡
 *
 */
class ArrowLayout : FrameLayout {

    /**
     * Arrow base width is this times the arrow height: an arrow of 10px gets a 16px base.
     */
    private val scale = 1.6f //箭头底边与箭头高的比例
    private var mPath: Path? = null
    /**
     * Semi-transparent black, used only as the shadow layer colour.
     */
    private val TRANS = Color.parseColor("#77000000") //半透明颜色值
    private var mAllRadius: Float = 0.0f
    private var mArrowSize: Float = 0.0f
    /**
     * Fraction along the arrow's side where the tip sits: 0.5 is the middle, multiplied by width
     * for TOP/BOTTOM and by height for START/END.
     */
    private var mPosition: Float = 0.0f
    /**
     * Only TOP, BOTTOM, START and END build a path; any other value leaves mPath as it was.
     */
    private var mGravity = 0
    /**
     * Blur radius of the shadow, and also how far the rectangle is inset on its arrow-free sides
     * so the shadow has room.
     */
    private var mShadowSize = Sizes.dp2px(3f)
    /**
     * Becomes true once onSizeChanged has run, so width and height are real; before that drawArrow
     * only stores its values.
     */
    private var isLoadScreen = false

    constructor(context: Context) : super(context) {

        // FrameLayout skips onDraw by default; without this the bubble would never be painted.
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setWillNotDraw(false)
        if (attrs != null) {
            updateAttributeSet(attrs)
        }
    }

    private fun updateAttributeSet(attrs: AttributeSet) {
        val obtain = context.obtainStyledAttributes(attrs, R.styleable.ArrowLayout)

        // Defaults when attributes are absent: 10dp arrow, 5dp corners, arrow centred, START side.
        mArrowSize = obtain.getDimension(R.styleable.ArrowLayout_arrow_size, Sizes.dp2px(10f))
        mAllRadius = obtain.getDimension(R.styleable.ArrowLayout_arrow_radius, Sizes.dp2px(5f))
        mPosition = obtain.getFloat(R.styleable.ArrowLayout_arrow_position, 0.5f)
        mGravity = obtain.getInt(R.styleable.ArrowLayout_gravity, Gravity.START)
        obtain.recycle()
    }


    /**
     * Runs after super so the view has its final size; an arrow size of 0 or less builds no path,
     * so nothing is drawn.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (mArrowSize > 0.0f) {
            when (mGravity) {
                Gravity.TOP -> {
                    drawTopArrow(mArrowSize, mAllRadius, mPosition)
                }

                Gravity.BOTTOM -> {
                    drawBottomArrow(mArrowSize, mAllRadius, mPosition)
                }

                Gravity.START -> {
                    drawStartArrow(mArrowSize, mAllRadius, mPosition)
                }

                Gravity.END -> {
                    drawEndArrow(mArrowSize, mAllRadius, mPosition)
                }
            }
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawPopupBackground(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        isLoadScreen = true
    }


    /**
     * Stores the new values so the next onLayout uses them; if the view is already sized it
     * rebuilds the path at once and invalidates.
     */
    fun drawArrow(arrow: Float, allRadius: Float, position: Float, gravity: Int) {
        mArrowSize = arrow
        mAllRadius = allRadius
        mPosition = position
        mGravity = gravity
        if (!isLoadScreen) {
            return
        }
        when (gravity) {
            Gravity.TOP -> {
                drawTopArrow(arrow, allRadius, position)
            }

            Gravity.BOTTOM -> {
                drawBottomArrow(arrow, allRadius, position)
            }

            Gravity.START -> {
                drawStartArrow(arrow, allRadius, position)
            }

            Gravity.END -> {
                drawEndArrow(arrow, allRadius, position)
            }

        }
        invalidate()
    }

    /**
     * 圆角矩阵顺时针，从左上角开始
     */
    private fun drawTopArrow(arrow: Float, allRadius: Float, position: Float) {
        val width = width //真实宽度
        val height = height //真实高度
        // Eight values are the x and y radius for each of the four corners, all equal here.
        val radius = floatArrayOf(
            allRadius, allRadius, allRadius, allRadius,
            allRadius, allRadius, allRadius, allRadius
        )
        val mTriangleWidth: Float = scale * arrow //箭头底边大小
        // Example: position 0.5 on a 200px width puts the tip at x=100.
        val mPositionV: Float = position * width //箭头所占位置

        // With arrow 10 the base is 16, so it runs from x=92 to x=108 along y=10.
        val jianTouLeft = mPositionV - mTriangleWidth / 2 //小三角形底左 距离父窗口左边的距离
        // The sides stop this far short of the tip and a quadratic curve rounds it; arrow 12 gives
        // 2px.
        val mHeightTop = arrow / 6 //小三角形上边长度


        //小三角形
        mPath = Path()
        mPath?.moveTo(jianTouLeft, arrow)
        mPath?.lineTo(mPositionV + mTriangleWidth / 2, arrow)
        mPath?.lineTo(mPositionV + mHeightTop, mHeightTop)
        // Control point on the top edge (y=0) pulls the curve into a rounded tip.
        mPath?.quadTo(mPositionV, 0f, (mPositionV - mHeightTop), mHeightTop)
        mPath?.lineTo(jianTouLeft, arrow)

        // The rectangle begins at y=arrow so the triangle's base lies on its top edge.
        val rectF = RectF(
            mShadowSize, arrow, width - mShadowSize, height - mShadowSize
        )
        val roundRectPath = Path()
        roundRectPath.addRoundRect(
            rectF,
            radius,
            Path.Direction.CW
        ) // 外层圆角矩阵
        // Triangle and rectangle become one path, filled and clipped as a single shape.
        mPath?.addPath(roundRectPath)
        mPath?.close()
        // Pushes the child's content below the arrow; toInt truncates a fractional size.
        updateChild(0, arrow.toInt(), 0, 0) //更新子控件的布局
    }

    /**
     * 圆角矩阵顺时针，从左上角开始
     */
    private fun drawBottomArrow(arrow: Float, allRadius: Float, position: Float) {
        val width = width * 1.0f //真实宽度
        val height = height * 1.0f //真实高度
        val radius = floatArrayOf(
            allRadius, allRadius, allRadius, allRadius,
            allRadius, allRadius, allRadius,
            allRadius
        )

        val mTriangleWidth: Float = scale * arrow //箭头底边大小
        val mPositionV: Float = position * width //箭头所占位置
        val jianTouLeft = mPositionV - mTriangleWidth / 2 //小三角形底左 距离父窗口左边的距离
        val mHeightTop = arrow / 6 //小三角形上边长度


        //小三角形
        mPath = Path()
        // Mirror of the top case: base on y=height-arrow, tip curving out to y=height.
        mPath?.moveTo(jianTouLeft, height - arrow)
        mPath?.lineTo(mPositionV + mTriangleWidth / 2, height - arrow)
        mPath?.lineTo(mPositionV + mHeightTop, height - mHeightTop)
        mPath?.quadTo(mPositionV, height * 1.0f, mPositionV - mHeightTop, height - mHeightTop)
        mPath?.lineTo(jianTouLeft, height - arrow)

        val rectF = RectF(
            mShadowSize, mShadowSize, width - mShadowSize, height - arrow
        )
        val roundRectPath = Path()

        roundRectPath.addRoundRect(
            rectF,
            radius,
            Path.Direction.CW
        ) // 外层圆角矩阵
        mPath?.addPath(roundRectPath)
        mPath?.close()
        // Pads only the bottom of the child, by the arrow height.
        updateChild(0, 0, 0, arrow.toInt())
    }

    /**
     * 圆角矩阵顺时针，从左上角开始
     */
    private fun drawStartArrow(arrow: Float, allRadius: Float, position: Float) {
        val width = width //真实宽度
        val height = height //真实高度
        val radius = floatArrayOf(
            allRadius, allRadius, allRadius, allRadius,
            allRadius, allRadius, allRadius, allRadius
        )
        val mTriangleWidth: Float = scale * arrow //箭头底边大小
        // Side arrows are placed along the height, not the width.
        val mPositionV: Float = position * height //箭头所占位置

        val jianTouLeft = mPositionV - mTriangleWidth / 2 //小三角形底上 距离父窗口顶部的距离
        val mHeightTop = arrow / 6 //小三角形上边长度


        //小三角形
        mPath = Path()
        // Base stands on x=arrow and the tip points to x=0; this contour is left open, and filling
        // treats it as closed.
        mPath?.moveTo(arrow, jianTouLeft)
        mPath?.lineTo(mHeightTop, mPositionV - mHeightTop)
        mPath?.quadTo(0f, mPositionV, mHeightTop, mPositionV + mHeightTop)
        mPath?.lineTo(arrow, mPositionV + mTriangleWidth / 2)

        // The left edge starts at the arrow base instead of the shadow inset.
        val rectF = RectF(
            arrow, mShadowSize, width - mShadowSize, height - mShadowSize
        )
        val roundRectPath = Path()
        roundRectPath.addRoundRect(
            rectF,
            radius,
            Path.Direction.CW
        ) // 外层圆角矩阵
        mPath?.addPath(roundRectPath)
        mPath?.close()
        // Pads only the left of the child, by the arrow width.
        updateChild(arrow.toInt(), 0, 0, 0)
    }

    /**
     * 圆角矩阵顺时针，从左上角开始
     */
    private fun drawEndArrow(arrow: Float, allRadius: Float, position: Float) {
        val width = width //真实宽度
        val height = height //真实高度
        val radius = floatArrayOf(
            allRadius, allRadius, allRadius, allRadius,
            allRadius, allRadius, allRadius, allRadius
        )
        val mTriangleWidth: Float = scale * arrow //箭头底边大小
        val mPositionV: Float = position * height //箭头所占位置

        val jianTouLeft = mPositionV - mTriangleWidth / 2 //小三角形底上 距离父窗口顶部的距离
        val mHeightTop = arrow / 6 //小三角形上边长度


        //小三角形
        mPath = Path()
        // Base stands on x=width-arrow and the tip reaches x=width.
        mPath?.moveTo(width - arrow, jianTouLeft)
        mPath?.lineTo(width - mHeightTop, mPositionV - mHeightTop)
        mPath?.quadTo(width * 1f, mPositionV, width - mHeightTop, mPositionV + mHeightTop)
        mPath?.lineTo(width - arrow, mPositionV + mTriangleWidth / 2)

        val rectF = RectF(
            mShadowSize, mShadowSize, width - arrow, height - mShadowSize
        )
        val roundRectPath = Path()
        roundRectPath.addRoundRect(
            rectF,
            radius,
            Path.Direction.CW
        ) // 外层圆角矩阵
        mPath?.addPath(roundRectPath)
        mPath?.close()
        // Pads only the right of the child, by the arrow width.
        updateChild(0, 0, arrow.toInt(), 0)
    }


    /**
     * 更新子View布局
     */
    private fun updateChild(left: Int, top: Int, right: Int, bottom: Int) {
        // Expects at least one child; only the first child is padded, and all four of its paddings
        // are replaced.
        getChildAt(0).setPadding(left, top, right, bottom)
    }


    /**
     * 绘制背景
     */
    private fun drawPopupBackground(canvas: Canvas) {
        // Stays null until a path has been built.
        if (mPath == null) {
            return
        }
        val paint = Paint()
        // No offset, so the shadow spreads evenly around the bubble.
        paint.setShadowLayer(mShadowSize, 0f, 0f, TRANS)
        mPath?.let {
            canvas.drawPath(it, paint)
            // Clipping after drawing restricts everything drawn later on this canvas, including
            // the children, to the bubble shape.
            canvas.clipPath(it)
        }
    }


}
