/*
 * Draws a green outlined square, 2 dp wide, that fills the view; JCameraView centres it on the
 * point the user taps to focus.
 */
package com.android.sdk.mediaselector.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square shown where the camera focuses.
 */
public class FoucsView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FoucsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GREEN);
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Canvas strokes are centred on the outline, so the rectangle is inset by half the stroke
        // to keep it from being clipped. At a density of 3 the stroke is 6 px and the inset is 3
        // px.
        float inset = mPaint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, mPaint);
    }
}
