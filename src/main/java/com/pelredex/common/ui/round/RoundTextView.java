/*
 * Text view that can draw on a GradientDrawable background built from XML attributes and can
 * switch that background between an enabled and a disabled fill. During construction, initDrawable
 * stores bg_color and disable_color in colorEnable and colorDisable. setEnable and changeColor
 * later reuse those fields on the same drawable. The clickable field records which of the two
 * fills is current. The recoloring methods cast the background to GradientDrawable, so they need a
 * background of that type, such as the one initDrawable installs. The fake_bold attribute and
 * setFakeBold both toggle synthetic bold on the text paint.
 */
package com.pelredex.common.ui.round;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.android.sdk.ui.R;

public class RoundTextView extends AppCompatTextView {
    /**
     * Set from fake_bold at construction; setFakeBold changes only the paint, not this field.
     */
    private boolean isFakeBold = false;

    /**
     * Enabled and disabled fill colors; each stays 0 until initDrawable sets it, and changeColor
     * can later replace colorEnable.
     */
    private int colorEnable = 0;
    private int colorDisable = 0;
    /**
     * True selects colorEnable and false selects colorDisable. Field initializers run before the
     * constructor body, so this is still true when initDrawable runs, and the initial fill is
     * always colorEnable.
     */
    private boolean clickable = true;

    /**
     * Reads no attributes and installs no background, so the recoloring methods need a
     * GradientDrawable background set some other way.
     */
    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawable(context, attrs);
        // fake_bold is read in a second pass over the same styleable, after initDrawable has
        // already built the background.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
            if (ta != null) {
                isFakeBold = ta.getBoolean(R.styleable.RoundTextView_fake_bold, false);
                TextPaint tp = getPaint();
                tp.setFakeBoldText(isFakeBold);
                ta.recycle();
            }
        }
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawable(context, attrs);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
            isFakeBold = ta.getBoolean(R.styleable.RoundTextView_fake_bold, false);
            TextPaint tp = getPaint();
            tp.setFakeBoldText(isFakeBold);
            ta.recycle();
        }
    }

    /**
     * Records the new state, swaps the fill to the stored color for that state, and makes the view
     * clickable or not. The background must already be a GradientDrawable.
     */
    public void setEnable(boolean enable) {
        clickable = enable;
        GradientDrawable drawable = (GradientDrawable) this.getBackground();
        drawable.setColor(clickable ? colorEnable : colorDisable);
        this.setBackground(drawable);
        setClickable(clickable);
    }

    /**
     * color is a color resource id that is resolved through the context. It replaces the enabled
     * color, and the fill changes right away only while enabled; when disabled, the new color
     * shows after setEnable(true).
     */
    public void changeColor(int color) {
        colorEnable = ContextCompat.getColor(getContext(), color);
        GradientDrawable drawable = (GradientDrawable) this.getBackground();
        drawable.setColor(clickable ? colorEnable : colorDisable);
        this.setBackground(drawable);
        invalidate();
    }

    /**
     * Replaces the whole stroke with a solid one. strokeWidth is in pixels and color is a resource
     * id, so any dash pattern set from XML is dropped.
     */
    public void changeStrokeColor(int strokeWidth, int color) {
        int strokeColor = ContextCompat.getColor(getContext(), color);
        GradientDrawable drawable = (GradientDrawable) this.getBackground();
        drawable.setStroke(strokeWidth, strokeColor);
        this.setBackground(drawable);
        invalidate();
    }

    /**
     * Follows the same build order as the other round views, with two differences: it stores both
     * fill colors for later state switches, and it applies the stroke only on API 21 and above,
     * where setStroke accepts a ColorStateList.
     */
    private void initDrawable(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
            if (ta != null && ta.getBoolean(R.styleable.RoundTextView_useDrawableBg, false)) {
                GradientDrawable drawable = new GradientDrawable();
                colorEnable = ta.getColor(R.styleable.RoundTextView_bg_color, 0);
                colorDisable = ta.getColor(R.styleable.RoundTextView_disable_color, 0);
                if (clickable) {
                    drawable.setColor(colorEnable);
                } else {
                    drawable.setColor(colorDisable);
                }
                drawable.setShape(ta.getInt(R.styleable.RoundTextView_shape, GradientDrawable.RECTANGLE));
                //统一设置圆角
                int radius = 0;
                if (ta.hasValue(R.styleable.RoundTextView_all_radius)) {
                    radius = ta.getDimensionPixelSize(R.styleable.RoundTextView_all_radius, 0);
                    drawable.setCornerRadius(radius);
                }
                //分别设置圆角
                int topLeftRadius = ta.getDimensionPixelSize(R.styleable.RoundTextView_topLeftRadius, radius);
                int topRightRadius = ta.getDimensionPixelSize(R.styleable.RoundTextView_topRightRadius, radius);
                int bottomLeftRadius = ta.getDimensionPixelSize(R.styleable.RoundTextView_bottomLeftRadius, radius);
                int bottomRightRadius = ta.getDimensionPixelSize(R.styleable.RoundTextView_bottomRightRadius, radius);
                // Corners are overridden only when one differs from the shared radius. For
                // example, no all_radius (radius 0) and topRightRadius 6px gives
                // {0,0,6,6,0,0,0,0}, in clockwise order starting at top-left.
                if (topLeftRadius != radius || topRightRadius != radius || bottomLeftRadius != radius || bottomRightRadius != radius) {
                    float[] radii = new float[8];
                    radii[0] = radii[1] = topLeftRadius;
                    radii[2] = radii[3] = topRightRadius;
                    radii[4] = radii[5] = bottomRightRadius;
                    radii[6] = radii[7] = bottomLeftRadius;
                    drawable.setCornerRadii(radii);
                }
                //设置描边
                if (ta.hasValue(R.styleable.RoundTextView_stroke_color)) {
                    int strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundTextView_stroke_width, 0);
                    float strokeDashWidth = ta.getDimension(R.styleable.RoundTextView_stroke_dashWidth, 0);
                    ColorStateList strokeColor = ta.getColorStateList(R.styleable.RoundTextView_stroke_color);
                    // A nonzero dash width makes the stroke dashed, using dashGap, which defaults
                    // to 0; otherwise the stroke is solid.
                    if (strokeDashWidth != 0) {
                        float strokeDashGap = ta.getDimension(R.styleable.RoundTextView_stroke_dashGap, 0);
                        if (Build.VERSION.SDK_INT >= 21) {
                            drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 21) {
                            drawable.setStroke(strokeWidth, strokeColor);
                        }
                    }
                }
                //设置渐变色 渐变角度
                if (ta.hasValue(R.styleable.RoundTextView_gradient_angle)) {
                    // The angle is taken modulo 360, and only exact multiples of 45 from 0 to 315
                    // set an orientation. For example, 630 becomes 270, which maps to TOP_BOTTOM.
                    // Other values, including negatives, keep the default orientation.
                    final int angle = ta.getInt(R.styleable.RoundTextView_gradient_angle, 0) % 360;
                    if (angle % 45 == 0) {
                        switch (angle) {
                            case 0:
                                drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                                break;
                            case 45:
                                drawable.setOrientation(GradientDrawable.Orientation.BL_TR);
                                break;
                            case 90:
                                drawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                                break;
                            case 135:
                                drawable.setOrientation(GradientDrawable.Orientation.BR_TL);
                                break;
                            case 180:
                                drawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
                                break;
                            case 225:
                                drawable.setOrientation(GradientDrawable.Orientation.TR_BL);
                                break;
                            case 270:
                                drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                                break;
                            case 315:
                                drawable.setOrientation(GradientDrawable.Orientation.TL_BR);
                                break;
                        }
                    }
                }
                //设置渐变开始色 和 结束色
                if (ta.hasValue(R.styleable.RoundTextView_gradient_startColor)) {
                    // The gradient is set only when a start color is given; a missing end color
                    // falls back to 0.
                    drawable.setColors(new int[]{
                            ta.getColor(R.styleable.RoundTextView_gradient_startColor, 0),
                            ta.getColor(R.styleable.RoundTextView_gradient_endColor, 0)});
                }
                setBackground(drawable);
            }
        }
    }

    /**
     * Overload for String arguments: null or empty becomes the empty string before reaching the
     * base setText. CharSequence arguments still go to the inherited method.
     */
    public void setText(String text) {
        super.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
        }
    }

    /**
     * Writes the same paint flag as fake_bold, so the last call wins over the value read at
     * construction.
     */
    public void setFakeBold(boolean fakeBold) {
        TextPaint tp = getPaint();
        tp.setFakeBoldText(fakeBold);
    }
}
