/*
 * Gives a FrameLayout a GradientDrawable background assembled from XML attributes when
 * useDrawableBg is true. The background can have a solid fill, a shape, one radius or four corner
 * radii, a plain or dashed stroke, and a two-color gradient whose direction follows an angle. The
 * two AttributeSet constructors call initDrawable once the superclass has handled its own
 * attributes, so an android:background set in XML is replaced. The context-only constructor builds
 * nothing.
 */
package com.pelredex.common.ui.round;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.sdk.ui.R;

public class RoundFrameLayout extends FrameLayout {
    /**
     * Programmatic creation: no attributes, no drawable.
     */
    public RoundFrameLayout(@NonNull Context context) {
        super(context);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initDrawable(context, attrs);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initDrawable(context, attrs);
    }

    /**
     * Nothing happens when attrs is null; if useDrawableBg is false or missing, the array is read
     * and recycled but the background stays as it was.
     */
    private void initDrawable(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout);
            boolean isUseDrawableBg = typedArray.getBoolean(R.styleable.RoundFrameLayout_useDrawableBg, false);

            if (isUseDrawableBg) {
                GradientDrawable drawable = new GradientDrawable();
                // bg_color falls back to transparent, and shape is passed straight to setShape
                // with RECTANGLE as the default.
                drawable.setColor(typedArray.getColor(R.styleable.RoundFrameLayout_bg_color, Color.TRANSPARENT));
                int shape = typedArray.getInt(R.styleable.RoundFrameLayout_shape, GradientDrawable.RECTANGLE);
                drawable.setShape(shape);

                // Holds all_radius in pixels when given, else 0; each per-corner attribute reads
                // this as its own default.
                int defaultRadiusValue = 0;
                if (typedArray.hasValue(R.styleable.RoundFrameLayout_all_radius)) {
                    defaultRadiusValue = typedArray.getDimensionPixelSize(R.styleable.RoundFrameLayout_all_radius, 0);
                    drawable.setCornerRadius(defaultRadiusValue);
                }

                int topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RoundFrameLayout_topLeftRadius, defaultRadiusValue);
                int topRightRadius = typedArray.getDimensionPixelSize(R.styleable.RoundFrameLayout_topRightRadius, defaultRadiusValue);
                int bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RoundFrameLayout_bottomLeftRadius, defaultRadiusValue);
                int bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.RoundFrameLayout_bottomRightRadius, defaultRadiusValue);

                // Skipped when every corner equals the fallback, leaving the uniform radius in
                // effect; with all_radius 12px and only topRightRadius 0 the array is
                // {12,12,0,0,12,12,12,12}.
                if (topLeftRadius != defaultRadiusValue || topRightRadius != defaultRadiusValue || bottomLeftRadius != defaultRadiusValue || bottomRightRadius != defaultRadiusValue) {
                    // Clockwise x,y pairs starting at top-left; once set, these radii take over
                    // from the single radius.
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
                if (typedArray.hasValue(R.styleable.RoundFrameLayout_stroke_color)) {
                    // Only reached when stroke_color exists; width and dash width default to 0
                    // when missing.
                    int stroke_width = typedArray.getDimensionPixelSize(R.styleable.RoundFrameLayout_stroke_width, 0);
                    float dashWidth = typedArray.getDimension(R.styleable.RoundFrameLayout_stroke_dashWidth, 0);
                    ColorStateList colorStateList = typedArray.getColorStateList(R.styleable.RoundFrameLayout_stroke_color);
                    // A dash width of zero means a solid line; otherwise the dash gap is read,
                    // defaulting to 0.
                    if (dashWidth != 0) {
                        float dashGap = typedArray.getDimension(R.styleable.RoundFrameLayout_stroke_dashGap, 0);
                        drawable.setStroke(stroke_width, colorStateList, dashWidth, dashGap);
                    } else {
                        drawable.setStroke(stroke_width, colorStateList);
                    }
                }

                //渐变角度
                if (typedArray.hasValue(R.styleable.RoundFrameLayout_gradient_angle)) {
                    // Reduced modulo 360 so 360 maps to 0 and 405 to 45; negative input keeps its
                    // sign, so -45 matches no case and the orientation stays as it was.
                    int gradient_angle = typedArray.getInt(R.styleable.RoundFrameLayout_gradient_angle, 0) % 360;
                    //只允许使用45的倍数
                    if (gradient_angle % 45 == 0) {
                        // Each step of 45 turns the start point counterclockwise: 0 runs left to
                        // right, 90 bottom to top, 180 right to left, 270 top to bottom.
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

                // Needs gradient_startColor; the pair replaces the solid fill as the drawable's
                // colors, and gradient_endColor defaults to 0, a fully transparent color.
                if (typedArray.hasValue(R.styleable.RoundFrameLayout_gradient_startColor)) {
                    drawable.setColors(new int[]{
                            typedArray.getColor(R.styleable.RoundFrameLayout_gradient_startColor, 0),
                            typedArray.getColor(R.styleable.RoundFrameLayout_gradient_endColor, 0)
                    });
                }

                setBackground(drawable);
            }

            // Recycling on every non-null attrs path hands the TypedArray back; it must not be
            // used afterwards.
            typedArray.recycle();
        }
    }
}
