/*
 * Text view whose glyphs are painted with a five-color horizontal gradient, with an optional
 * rounded outline in the same gradient. onLayout measures the text and builds the shader, outline
 * rectangle and stroke paint. onDraw puts the shader on the text paint and adds the outline when
 * it is switched on.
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
import android.widget.TextView;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @name 彩色文字
 */
public class ColorText extends TextView {

    private RectF mViewRectF;
    private LinearGradient linearGradient;
    private final Paint mStrokePaint;
    private int mRadio;
    /**
     * Outline flag, false until openStroke sets it and closeStroke clears it.
     */
    private boolean isDrawRect;

    int colorA = Color.parseColor("#F3E6E3");
    int colorB = Color.parseColor("#C8E6F5");
    int colorC = Color.parseColor("#BDBEF0");
    int colorD = Color.parseColor("#BFAFEA");
    int colorE = Color.parseColor("#CAB0E1");

    int[] colors = new int[]{ colorA, colorB, colorC, colorD, colorE };

    float[] positions = new float[] { 0f, 0.25f, 0.5f, 0.75f, 1.0f };


    public ColorText(Context context) {
        super(context);
        // 创建一个用于绘制描边内容的画笔
        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public ColorText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 创建一个用于绘制描边内容的画笔
        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        String text = getText().toString();

        getPaint().setColor(Color.WHITE);
        // Width of the whole text in pixels, which sets where the gradient ends.
        float width = getPaint().measureText(text);

        // Past the text width, CLAMP keeps the last color, so an outline wider than the text shows
        // that color along the rest of its length.
        linearGradient = new LinearGradient(0,0, width,0, colors,positions, Shader.TileMode.CLAMP);

        float strokeWidth = AutoSizeUtils.dp2px(getContext(),2);
        mRadio = AutoSizeUtils.dp2px(getContext(),10);
        // The rectangle is inset on every side by the stroke width of 2dp, keeping the outline
        // inside the view bounds.
        mViewRectF = new RectF(strokeWidth, strokeWidth, getWidth()-strokeWidth, getHeight()-strokeWidth);

        mStrokePaint.setShader(linearGradient);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画笔
        getPaint().setShader(linearGradient);

        // The shader is set before super.onDraw so the text itself is drawn with the gradient.
        super.onDraw(canvas);

        if(isDrawRect){
            canvas.drawRoundRect(mViewRectF, mRadio, mRadio, mStrokePaint);
        }
    }

    public void openStroke(){
        isDrawRect = true;
        // postInvalidate schedules a redraw and may be called off the UI thread.
        postInvalidate();
    }

    public void closeStroke(){
        isDrawRect = false;
        postInvalidate();
    }
}
