/*
 * Builds a GradientDrawable background for a ConstraintLayout from XML attributes when
 * useDrawableBg is true. The background can have a fill color, a shape, one radius or four corner
 * radii, a solid or dashed stroke, and a two-color gradient with an angle. Both constructors that
 * take an AttributeSet call initDrawable after the superclass has applied its own attributes, so
 * the built drawable replaces any android:background. The context-only constructor reads no
 * attributes and leaves the background untouched.
 */
package com.pelredex.common.ui.round;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.sdk.ui.R;

public class RoundConstraintLayout extends ConstraintLayout {
    /**
     * Used when the view is created in code; there is no attribute set, so no drawable is built.
     */
    public RoundConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public RoundConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initDrawable(context, attrs);
    }

    public RoundConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initDrawable(context, attrs);
    }

    /**
     * Reads the RoundConstraintLayout styleable from attrs. When attrs is null, or useDrawableBg
     * is false or absent, the background is left as it is.
     */
    private void initDrawable(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundConstraintLayout);
            boolean isUseDrawableBg = typedArray.getBoolean(R.styleable.RoundConstraintLayout_useDrawableBg, false);
            if (isUseDrawableBg) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(typedArray.getColor(R.styleable.RoundConstraintLayout_bg_color, Color.TRANSPARENT));
                int shape = typedArray.getInt(R.styleable.RoundConstraintLayout_shape, GradientDrawable.RECTANGLE);
                drawable.setShape(shape);

                // Zero unless all_radius is present; it serves both as the uniform radius and as
                // the fallback for each corner attribute below.
                int defaultRadiusValue = 0;
                if (typedArray.hasValue(R.styleable.RoundConstraintLayout_all_radius)) {
                    defaultRadiusValue = typedArray.getDimensionPixelSize(R.styleable.RoundConstraintLayout_all_radius, 0);
                    drawable.setCornerRadius(defaultRadiusValue);
                }

                int topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RoundConstraintLayout_topLeftRadius, defaultRadiusValue);
                int topRightRadius = typedArray.getDimensionPixelSize(R.styleable.RoundConstraintLayout_topRightRadius, defaultRadiusValue);
                int bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RoundConstraintLayout_bottomLeftRadius, defaultRadiusValue);
                int bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.RoundConstraintLayout_bottomRightRadius, defaultRadiusValue);

                // Per-corner radii are applied only when at least one corner differs from the
                // fallback; with all_radius 8px and topLeftRadius 0 the array below becomes
                // {0,0,8,8,8,8,8,8} and takes over from the uniform radius.
                if (topLeftRadius != defaultRadiusValue || topRightRadius != defaultRadiusValue || bottomLeftRadius != defaultRadiusValue || bottomRightRadius != defaultRadiusValue) {
                    // Pairs of x and y radii in clockwise order from the top-left corner:
                    // top-left, top-right, bottom-right, bottom-left.
                    drawable.setCornerRadii(new float[]{
                            topLeftRadius,
                            topLeftRadius,
                            topRightRadius,
                            topRightRadius,
                            bottomRightRadius,
                            bottomRightRadius,
                            bottomLeftRadius,
                            bottomLeftRadius
                    });
                }

                //stroke
                if (typedArray.hasValue(R.styleable.RoundConstraintLayout_stroke_color)) {
                    // A stroke is drawn only if stroke_color is set; a missing stroke_width gives
                    // a width of 0.
                    int stroke_width = typedArray.getDimensionPixelSize(R.styleable.RoundConstraintLayout_stroke_width, 0);
                    float dashWidth = typedArray.getDimension(R.styleable.RoundConstraintLayout_stroke_dashWidth, 0);
                    ColorStateList colorStateList = typedArray.getColorStateList(R.styleable.RoundConstraintLayout_stroke_color);
                    // A nonzero dashWidth selects a dashed stroke, with dashGap defaulting to 0
                    // when absent; otherwise the stroke is solid.
                    if (dashWidth != 0) {
                        float dashGap = typedArray.getDimension(R.styleable.RoundConstraintLayout_stroke_dashGap, 0);
                        drawable.setStroke(stroke_width, colorStateList, dashWidth, dashGap);
                    } else {
                        drawable.setStroke(stroke_width, colorStateList);
                    }
                }

                //渐变角度
                if (typedArray.hasValue(R.styleable.RoundConstraintLayout_gradient_angle)) {
                    // The modulo keeps positive angles within 0 to 359, so 405 becomes 45; a
                    // negative value such as -90 stays -90, passes the multiple-of-45 test,
                    // matches no case and leaves the orientation unchanged.
                    int gradient_angle = typedArray.getInt(R.styleable.RoundConstraintLayout_gradient_angle, 0) % 360;
                    //只允许使用45的倍数
                    if (gradient_angle % 45 == 0) {
                        // Angles run counterclockwise from left-to-right: 90 draws bottom to top
                        // and 270 top to bottom.
                        switch (gradient_angle) {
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

                // A gradient is set only when gradient_startColor exists; the two colors take the
                // place of the solid bg_color fill, and a missing gradient_endColor becomes 0,
                // which is fully transparent.
                if (typedArray.hasValue(R.styleable.RoundConstraintLayout_gradient_startColor)) {
                    drawable.setColors(new int[]{
                            typedArray.getColor(R.styleable.RoundConstraintLayout_gradient_startColor, 0),
                            typedArray.getColor(R.styleable.RoundConstraintLayout_gradient_endColor, 0)
                    });
                }

                setBackground(drawable);
            }

            // Recycled on every path once attrs is non-null, including when useDrawableBg is
            // false; the TypedArray must not be read after this.
            typedArray.recycle();
        }
    }
}
