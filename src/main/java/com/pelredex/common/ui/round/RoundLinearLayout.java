/*
 * Builds a GradientDrawable from XML attributes and installs it as the LinearLayout's background.
 * The drawable can have a fill color, a shape, shared or per-corner radii, a solid or dashed
 * stroke and a two-color gradient. Both constructors that receive an AttributeSet hand it to
 * initDrawable, which does all the work once during inflation. The single-argument constructor
 * sets no background. No fields are kept, so the installed drawable is the only state.
 */
package com.pelredex.common.ui.round;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.android.sdk.ui.R;

public class RoundLinearLayout extends LinearLayout {

    /**
     * Construction from code reads no attributes, so the layout keeps its default background.
     */
    public RoundLinearLayout(Context context) {
        super(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawable(context, attrs);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawable(context, attrs);
    }

    /**
     * Builds a background only when useDrawableBg is true; otherwise the attributes are read and
     * released without touching the view. The steps refine one drawable in a fixed order: fill,
     * shape, corners, stroke, gradient direction, gradient colors.
     */
    private void initDrawable(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundLinearLayout);
            if (ta.getBoolean(R.styleable.RoundLinearLayout_useDrawableBg, false)) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(ta.getColor(R.styleable.RoundLinearLayout_bg_color, 0));
                drawable.setShape(ta.getInt(R.styleable.RoundLinearLayout_shape, GradientDrawable.RECTANGLE));
                //统一设置圆角
                int radius = 0;
                // radius stays 0 when all_radius is absent, and it also serves as the fallback
                // value for each individual corner read below.
                if (ta.hasValue(R.styleable.RoundLinearLayout_all_radius)) {
                    radius = ta.getDimensionPixelSize(R.styleable.RoundLinearLayout_all_radius, 0);
                    drawable.setCornerRadius(radius);
                }
                //分别设置圆角
                int topLeftRadius = ta.getDimensionPixelSize(R.styleable.RoundLinearLayout_topLeftRadius, radius);
                int topRightRadius = ta.getDimensionPixelSize(R.styleable.RoundLinearLayout_topRightRadius, radius);
                int bottomLeftRadius = ta.getDimensionPixelSize(R.styleable.RoundLinearLayout_bottomLeftRadius, radius);
                int bottomRightRadius = ta.getDimensionPixelSize(R.styleable.RoundLinearLayout_bottomRightRadius, radius);
                // Per-corner radii are applied only when some corner differs from the shared
                // value. For example, all_radius 8px with topLeftRadius 0 gives {0,0,8,8,8,8,8,8}.
                // The array holds x/y pairs clockwise from top-left, so bottom-right comes before
                // bottom-left.
                if (topLeftRadius != radius || topRightRadius != radius || bottomLeftRadius != radius || bottomRightRadius != radius) {
                    float[] radii = new float[8];
                    radii[0] = radii[1] = topLeftRadius;
                    radii[2] = radii[3] = topRightRadius;
                    radii[4] = radii[5] = bottomRightRadius;
                    radii[6] = radii[7] = bottomLeftRadius;
                    drawable.setCornerRadii(radii);
                }
                //设置描边
                if (ta.hasValue(R.styleable.RoundLinearLayout_stroke_color)) {
                    // A stroke is added only when stroke_color is set; a missing stroke_width
                    // gives a width of 0 px.
                    int strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundLinearLayout_stroke_width, 0);
                    float strokeDashWidth = ta.getDimension(R.styleable.RoundLinearLayout_stroke_dashWidth, 0);
                    ColorStateList strokeColor = ta.getColorStateList(R.styleable.RoundLinearLayout_stroke_color);
                    // A nonzero dash width selects a dashed stroke, with dashGap defaulting to 0;
                    // otherwise the stroke is solid.
                    if (strokeDashWidth != 0) {
                        float strokeDashGap = ta.getDimension(R.styleable.RoundLinearLayout_stroke_dashGap, 0);
                        drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
                    } else {
                        drawable.setStroke(strokeWidth, strokeColor);
                    }
                }
                //设置渐变色 渐变角度
                if (ta.hasValue(R.styleable.RoundLinearLayout_gradient_angle)) {
                    // The angle is reduced modulo 360, so 405 becomes 45 and maps to BL_TR. An
                    // angle that is not a multiple of 45 leaves the drawable's default
                    // orientation. A negative value such as -90 stays negative under Java's %,
                    // passes the 45 test, and matches no case, so it is ignored too.
                    final int angle = ta.getInt(R.styleable.RoundLinearLayout_gradient_angle, 0) % 360;
                    if (angle % 45 == 0) {
                        // Angles turn counter-clockwise from left-to-right: 90 runs bottom to top,
                        // and 270 runs top to bottom.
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
                if (ta.hasValue(R.styleable.RoundLinearLayout_gradient_startColor)) {
                    // Two stops only; if endColor is missing it defaults to 0.
                    drawable.setColors(new int[]{
                            ta.getColor(R.styleable.RoundLinearLayout_gradient_startColor, 0),
                            ta.getColor(R.styleable.RoundLinearLayout_gradient_endColor, 0)});
                }
                setBackground(drawable);
            }
            // Once obtained, the TypedArray is recycled whether or not a drawable was built.
            ta.recycle();
        }
    }
}
