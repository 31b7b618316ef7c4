/*
 * Text button drawn over a rounded rectangle filled with a five-color horizontal gradient.
 * onLayout builds the paint, shape and radius from the laid-out size, and onDraw fills that shape
 * before drawing the text.
 */
package com.app.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @name 渐变背景按钮
 */
public class ColorButton  extends AppCompatTextView {

    private RectF mRectF;
    private Paint backgroundPaint;
    private float mRadio;

    int colorA = Color.parseColor("#F3E6E3");
    int colorB = Color.parseColor("#C8E6F5");
    int colorC = Color.parseColor("#BDBEF0");
    int colorD = Color.parseColor("#BFAFEA");
    int colorE = Color.parseColor("#CAB0E1");

    /**
     * Colors pair index by index with positions, spaced evenly at quarter steps from left to
     * right.
     */
    int[] colors = new int[]{ colorA, colorB, colorC, colorD, colorE };

    float[] positions = new float[] { 0f, 0.25f, 0.5f, 0.75f, 1.0f };

    public ColorButton(Context context) {
        super(context);
    }

    public ColorButton(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The gradient spans x from 0 to the view width, and CLAMP holds the end colors beyond
        // that range.
        LinearGradient gradient = new LinearGradient(0,0,getWidth(),0, colors,positions, Shader.TileMode.CLAMP);
        backgroundPaint.setShader(gradient);

        mRectF = new RectF(0,0,getWidth(), getHeight());
        // The corner radius is 10dp converted to pixels for the device.
        mRadio = AutoSizeUtils.dp2px(getContext(),10);



    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Drawing before super.onDraw puts the text above the fill; mRectF and backgroundPaint
        // must already be set by an earlier onLayout.
        canvas.drawRoundRect(mRectF, mRadio, mRadio, backgroundPaint);

        super.onDraw(canvas);
    }
}
