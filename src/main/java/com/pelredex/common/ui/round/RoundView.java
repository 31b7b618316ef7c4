/*
 * Plain View whose background is a GradientDrawable built from XML attributes: fill color, shape,
 * shared or per-corner radii, a solid or dashed stroke and an optional two-color gradient. Both
 * constructors that take attributes call initDrawable once at inflation. Afterwards, changeColor
 * resolves a color resource and recolors that same drawable. The view holds no fields, so the
 * background drawable is its only state.
 */
package com.pelredex.common.ui.round;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.sdk.ui.R;

public class RoundView extends View {
    /**
     * Reads no attributes, so no GradientDrawable background is installed and changeColor has
     * nothing of the expected type to recolor.
     */
    public RoundView(Context context) {
        super(context);
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawable(context, attrs);
    }

    public RoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawable(context, attrs);
    }

    /**
     * color is a resource id, not an ARGB value. The background must be a GradientDrawable, which
     * initDrawable supplies only when useDrawableBg is true.
     */
    public void changeColor(int color) {
        int textColor = ContextCompat.getColor(getContext(), color);
        GradientDrawable drawable = (GradientDrawable) this.getBackground();
        drawable.setColor(textColor);
        this.setBackground(drawable);
        invalidate();
    }

    /**
     * The drawable is built only when useDrawableBg is true; otherwise the attributes are released
     * unused. Later steps refine the same drawable in order: fill, shape, corners, stroke,
     * orientation, gradient colors.
     */
    private void initDrawable(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
            if (ta.getBoolean(R.styleable.RoundView_useDrawableBg, false)) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(ta.getColor(R.styleable.RoundView_bg_color, 0));
                drawable.setShape(ta.getInt(R.styleable.RoundView_shape, GradientDrawable.RECTANGLE));
                //统一设置圆角
                int radius = 0;
                // Without all_radius, radius stays 0, and that 0 is also the fallback for each
                // individual corner below.
                if (ta.hasValue(R.styleable.RoundView_all_radius)) {
                    radius = ta.getDimensionPixelSize(R.styleable.RoundView_all_radius, 0);
                    drawable.setCornerRadius(radius);
                }
                //分别设置圆角
                int topLeftRadius = ta.getDimensionPixelSize(R.styleable.RoundView_topLeftRadius, radius);
                int topRightRadius = ta.getDimensionPixelSize(R.styleable.RoundView_topRightRadius, radius);
                int bottomLeftRadius = ta.getDimensionPixelSize(R.styleable.RoundView_bottomLeftRadius, radius);
                int bottomRightRadius = ta.getDimensionPixelSize(R.styleable.RoundView_bottomRightRadius, radius);
                // Per-corner radii replace the shared radius only when some corner differs. For
                // example, no all_radius and bottomLeftRadius 12px gives {0,0,0,0,0,0,12,12}: x/y
                // pairs clockwise from top-left, so bottom-left is last.
                if (topLeftRadius != radius || topRightRadius != radius || bottomLeftRadius != radius || bottomRightRadius != radius) {
                    float[] radii = new float[8];
                    radii[0] = radii[1] = topLeftRadius;
                    radii[2] = radii[3] = topRightRadius;
                    radii[4] = radii[5] = bottomRightRadius;
                    radii[6] = radii[7] = bottomLeftRadius;
                    drawable.setCornerRadii(radii);
                }
                //设置描边
                if (ta.hasValue(R.styleable.RoundView_stroke_color)) {
                    int strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundView_stroke_width, 0);
                    float strokeDashWidth = ta.getDimension(R.styleable.RoundView_stroke_dashWidth, 0);
                    ColorStateList strokeColor = ta.getColorStateList(R.styleable.RoundView_stroke_color);
                    // A nonzero dash width selects a dashed stroke with dashGap, which defaults to
                    // 0; otherwise the stroke is solid.
                    if (strokeDashWidth != 0) {
                        float strokeDashGap = ta.getDimension(R.styleable.RoundView_stroke_dashGap, 0);
                        drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
                    } else {
                        drawable.setStroke(strokeWidth, strokeColor);
                    }
                }
                //设置渐变色 渐变角度
                if (ta.hasValue(R.styleable.RoundView_gradient_angle)) {
                    // The angle is reduced modulo 360, so 495 becomes 135, which gives BR_TL.
                    // Non-multiples of 45 and negative results keep the default orientation,
                    // because no case matches them.
                    final int angle = ta.getInt(R.styleable.RoundView_gradient_angle, 0) % 360;
                    if (angle % 45 == 0) {
                        // Angles turn counter-clockwise starting from left-to-right: 0 is
                        // LEFT_RIGHT, 90 is BOTTOM_TOP, 180 is RIGHT_LEFT and 270 is TOP_BOTTOM.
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
                if (ta.hasValue(R.styleable.RoundView_gradient_startColor)) {
                    // A start color enables a two-stop gradient; a missing end color defaults to
                    // 0.
                    drawable.setColors(new int[]{
                            ta.getColor(R.styleable.RoundView_gradient_startColor, 0),
                            ta.getColor(R.styleable.RoundView_gradient_endColor, 0)});
                }
                setBackground(drawable);
            }
            // Recycled on every path once obtained, whether or not useDrawableBg was set.
            ta.recycle();
        }
    }
}
