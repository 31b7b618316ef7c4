/*
 * Extends AppCompatEditText with an optional GradientDrawable background, built from XML
 * attributes when useDrawableBg is true. The background can have a fill color, a shape, one radius
 * or four corner radii, and a solid or dashed stroke; there is no gradient support. The view also
 * turns null or empty strings into empty text and drops any exception thrown while the base class
 * draws. It can switch fake bold on its paint.
 */
package com.pelredex.common.ui.round;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.android.sdk.ui.R;

public class RoundEditView extends AppCompatEditText {
    /**
     * The code-only constructor builds no drawable.
     */
    public RoundEditView(Context context) {
        super(context);
    }

    public RoundEditView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initDrawable(context, attrs);
    }

    public RoundEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initDrawable(context, attrs);
    }

    private void initDrawable(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundEditView);

            if (null != typedArray) {
                boolean isUseDrawableBg = typedArray.getBoolean(R.styleable.RoundEditView_useDrawableBg, false);

                if (isUseDrawableBg) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(typedArray.getColor(R.styleable.RoundEditView_bg_color, Color.TRANSPARENT));
                    int shape = typedArray.getInt(R.styleable.RoundEditView_shape, GradientDrawable.RECTANGLE);
                    drawable.setShape(shape);

                    // all_radius, when present, sets a uniform radius and becomes the fallback for
                    // each corner; a corner array is applied below only if some corner differs,
                    // e.g. all_radius 6px with bottomRightRadius 0 gives {6,6,6,6,0,0,6,6}.
                    int defaultRadiusValue = 0;
                    if (typedArray.hasValue(R.styleable.RoundEditView_all_radius)) {
                        defaultRadiusValue = typedArray.getDimensionPixelSize(R.styleable.RoundEditView_all_radius, 0);
                        drawable.setCornerRadius(defaultRadiusValue);
                    }

                    int topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RoundEditView_topLeftRadius, defaultRadiusValue);
                    int topRightRadius = typedArray.getDimensionPixelSize(R.styleable.RoundEditView_topRightRadius, defaultRadiusValue);
                    int bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RoundEditView_bottomLeftRadius, defaultRadiusValue);
                    int bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.RoundEditView_bottomRightRadius, defaultRadiusValue);

                    if (topLeftRadius != defaultRadiusValue || topRightRadius != defaultRadiusValue || bottomLeftRadius != defaultRadiusValue || bottomRightRadius != defaultRadiusValue) {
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
                    if (typedArray.hasValue(R.styleable.RoundEditView_stroke_color)) {
                        int stroke_width = typedArray.getDimensionPixelSize(R.styleable.RoundEditView_stroke_width, 0);
                        float dashWidth = typedArray.getDimension(R.styleable.RoundEditView_stroke_dashWidth, 0);
                        ColorStateList colorStateList = typedArray.getColorStateList(R.styleable.RoundEditView_stroke_color);
                        // The ColorStateList forms of setStroke are called only on API 21 and
                        // above, so on older devices no stroke is drawn even when stroke_color is
                        // set; a nonzero dashWidth picks the dashed form.
                        if (dashWidth != 0) {
                            float dashGap = typedArray.getDimension(R.styleable.RoundEditView_stroke_dashGap, 0);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                drawable.setStroke(stroke_width, colorStateList, dashWidth, dashGap);
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                drawable.setStroke(stroke_width, colorStateList);
                            }
                        }
                    }

                    // Runs after the superclass constructor, so it replaces any background set
                    // through XML.
                    setBackground(drawable);
                }

                // Recycled whether or not a drawable was built.
                typedArray.recycle();
            }
        }
    }

    /**
     * Overloads rather than overrides setText(CharSequence), so only calls whose argument has the
     * static type String pass through here. TextUtils.isEmpty treats null as empty, so null
     * becomes empty text instead of reaching the base method.
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            super.setText("");
        } else {
            super.setText(text);
        }
    }

    /**
     * Any exception from the base drawing is caught and discarded, so the failure does not
     * propagate out of the draw pass.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception ex) {
        }
    }

    /**
     * Changes only the Paint flag; the new weight shows the next time the view draws.
     */
    public void setFakeBold(boolean isBold) {
        this.getPaint().setFakeBoldText(isBold);
    }
}
