// Stand-in for org.jaaksi.pickerview (not served): a wheel of texts, the centre one larger and in
// its own colour, with shadows over the items above and below.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Items here can only be CharSequence. The library's PickerView is generic over its item type.
 */
public class PickerView extends BasePickerView {
    /** Text sizes in sp. */
    public static int sOutTextSize = 18;
    public static int sCenterTextSize = 22;
    public static int sCenterColor = Color.BLACK;
    public static int sOutColor = Color.GRAY;
    /** Shadow colours from the edge towards the centre; null draws no shadow. */
    public static int[] sShadowColors;

    private final float mOutTextSize;
    private final float mCenterTextSize;
    private final int mCenterColor = sCenterColor;
    private final int mOutColor = sOutColor;
    private final int[] mShadowColors = sShadowColors;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadowPaint = new Paint();
    private final List<CharSequence> mItems = new ArrayList<>();

    public PickerView(Context context) {
        super(context);
        mOutTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sOutTextSize,
                context.getResources().getDisplayMetrics());
        mCenterTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sCenterTextSize,
                context.getResources().getDisplayMetrics());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<CharSequence> items, int selectedPosition) {
        mItems.clear();
        mItems.addAll(items);
        setSelectedPosition(selectedPosition);
        requestLayout();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    protected void drawItem(Canvas canvas, int position, float centerY, float distance) {
        mTextPaint.setTextSize(mCenterTextSize + (mOutTextSize - mCenterTextSize) * distance);
        mTextPaint.setColor(blend(mCenterColor, mOutColor, distance));
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        CharSequence text = mItems.get(position);
        canvas.drawText(text, 0, text.length(), getWidth() / 2f,
                centerY - (metrics.ascent + metrics.descent) / 2, mTextPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShadowColors == null || mShadowColors.length < 2) {
            return;
        }
        float top = (getHeight() - mItemSize) / 2f;
        float bottom = top + mItemSize;
        mShadowPaint.setShader(new LinearGradient(0, 0, 0, top, mShadowColors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), top, mShadowPaint);
        int[] reversed = new int[mShadowColors.length];
        for (int i = 0; i < reversed.length; i++) {
            reversed[i] = mShadowColors[reversed.length - 1 - i];
        }
        mShadowPaint.setShader(new LinearGradient(0, bottom, 0, getHeight(), reversed, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, bottom, getWidth(), getHeight(), mShadowPaint);
    }

    private static int blend(int from, int to, float fraction) {
        return Color.argb(
                (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
    }
}
