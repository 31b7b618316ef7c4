/*
 * Clips an AppCompatImageView's drawing to a rounded rectangle whose four corner radii come from
 * XML attributes. init reads the radii once, and onLayout rebuilds mPath to match the laid-out
 * size. onDraw then clips the canvas to that path before the base class draws, so content outside
 * the rounded corners is not painted.
 */
package com.pelredex.common.ui.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.sdk.ui.R;
import com.pelredex.common.ui.common.Sizes;

public class RoundImageView extends AppCompatImageView {
    float width, height;
    private final Path mPath = new Path();
    float radius;
    private float leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius;

    public RoundImageView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        init(context, attr);
    }

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Rebuilt on every layout so the path tracks the current size; width and height are kept
        // in fields.
        width = getWidth();
        height = getHeight();
        mPath.reset();

        // 圆角半径按左上、右上、右下、左下顺时针排列，每个角依次为 x 半径和 y 半径
        float[] r = {leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius, rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius};
        RectF rectF = new RectF(0, 0, width, height);
        mPath.addRoundRect(rectF, r, Path.Direction.CW);
    }

    private void init(Context context, AttributeSet attr) {
        // h, from Sizes.dp2px with 5, is the default for every attribute and also the marker for
        // an unset corner.
        int h = Sizes.dp2px(context, 5);
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.RoundImageView);
        radius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_all_radius, h);
        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_left_top_radius, h);
        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_right_top_radius, h);
        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_left_bottom_radius, h);
        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_right_bottom_radius, h);

        // Any corner still equal to h takes the all_radius value, so a corner set to exactly h is
        // treated as unset; e.g. with h 15px and all_radius 10px, an unset left_top_radius ends at
        // 10.
        if (leftTopRadius == h) {
            leftTopRadius = radius;
        }
        if (rightTopRadius == h) {
            rightTopRadius = radius;
        }
        if (leftBottomRadius == h) {
            leftBottomRadius = radius;
        }
        if (rightBottomRadius == h) {
            rightBottomRadius = radius;
        }

        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
