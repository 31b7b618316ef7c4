// Stand-in for org.jaaksi.pickerview (not served): the lines above and below a wheel's centre item.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;

public class DefaultCenterDecoration {
    public static int sDefaultLineColor = Color.LTGRAY;
    /** Left and right inset the lines; top and bottom move them into the centre item. */
    public static Rect sDefaultMarginRect;

    private final Paint mPaint = new Paint();
    private final Rect mMargin;

    public DefaultCenterDecoration(Context context) {
        mPaint.setColor(sDefaultLineColor);
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()));
        mMargin = sDefaultMarginRect == null ? new Rect() : new Rect(sDefaultMarginRect);
    }

    public void drawDecoration(Canvas canvas, RectF centerRect) {
        float left = centerRect.left + mMargin.left;
        float right = centerRect.right - mMargin.right;
        float top = centerRect.top + mMargin.top;
        float bottom = centerRect.bottom - mMargin.bottom;
        canvas.drawLine(left, top, right, top, mPaint);
        canvas.drawLine(left, bottom, right, bottom, mPaint);
    }
}
