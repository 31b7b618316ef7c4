/*
 * Draws a filled triangle from two styled attributes, which are read once in the constructor.
 * onDraw rebuilds one reused path from the current width and height on each draw.
 */
package com.pelredex.common.ui.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.android.sdk.ui.R;

/**
 * A filled isosceles triangle across the whole view, its tip at the top (triangle_direction top)
 * or at the bottom (bottom), in triangle_color.
 */
public class TriangleView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Fixed at construction, so changing the direction means creating a new view.
     */
    private final boolean mPointsDown;

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);
        mPaint.setColor(ta.getColor(R.styleable.TriangleView_triangle_color, Color.WHITE));
        // Only the value 1 points the tip down. Any other value, or a missing attribute (default
        // 0), points it up.
        mPointsDown = ta.getInt(R.styleable.TriangleView_triangle_direction, 0) == 1;
        // The TypedArray is returned to the system's pool once both values have been read.
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The path is reused, so it is cleared first or earlier triangles would be kept.
        mPath.reset();
        // With w=100 and h=50 pointing down, the points are (50,50), (0,0) and (100,0).
        mPath.moveTo(w / 2, mPointsDown ? h : 0);
        mPath.lineTo(0, mPointsDown ? 0 : h);
        mPath.lineTo(w, mPointsDown ? 0 : h);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
