/*
 * Extends an app-compat text field by reading clear and password-eye icons plus two toggles from
 * XML attributes into a ClearableAttrs, then handing them to a ClearableEditTextController that
 * sees every touch and draws after the text. Each constructor ends in init, so the controller
 * exists before any touch or draw reaches it. The field keeps its normal editing behaviour because
 * the controller's touch handling runs alongside the superclass rather than replacing it.
 */
package com.pelredex.common.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.android.sdk.ui.R;

/**
 * EditText that shows a clearable image,
 * which can be clicked to clear the text box.
 */
public class ClearableEditText extends AppCompatEditText {

    /**
     * Created once in init and used by onTouchEvent, onDraw and setInitPaddingRight, all of which
     * assume init has already run.
     */
    private ClearableEditTextController mClearableEditTextController;

    public ClearableEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Each icon is stored only when its attribute resolves to a drawable, so an omitted icon
     * leaves ClearableAttrs as constructed; the password toggle defaults to off and content
     * clearing defaults to on when the XML leaves them out.
     */
    private void init(Context context, AttributeSet attributeSet) {
        ClearableAttrs attrs = new ClearableAttrs();
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ClearableEditText);
            BitmapDrawable clearDrawableBitmap = (BitmapDrawable) typedArray.getDrawable(R.styleable.ClearableEditText_cet_clear_drawable);
            if (clearDrawableBitmap != null) {
                attrs.setClearBitmap(clearDrawableBitmap.getBitmap());
            }
            BitmapDrawable eyeDrawableBitmap = (BitmapDrawable) typedArray.getDrawable(R.styleable.ClearableEditText_cet_password_seeing_drawable);
            if (eyeDrawableBitmap != null) {
                attrs.setPasswordVisibleBitmap(eyeDrawableBitmap.getBitmap());
            }
            BitmapDrawable eyeDrawableCloseBitmap = (BitmapDrawable) typedArray.getDrawable(R.styleable.ClearableEditText_cet_password_closing_drawable);
            if (eyeDrawableCloseBitmap != null) {
                attrs.setPasswordInvisibleBitmap(eyeDrawableCloseBitmap.getBitmap());
            }

            attrs.setPasswordVisibleEnable(typedArray.getBoolean(R.styleable.ClearableEditText_cet_enable_password_visibility_toggle, false));
            attrs.setContentClearableEnable(typedArray.getBoolean(R.styleable.ClearableEditText_cet_enable_content_clearable, true));
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
        mClearableEditTextController = new ClearableEditTextController(this, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mClearableEditTextController.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after the superclass so the controller's output paints over the text.
        mClearableEditTextController.draw(canvas);
    }

    public void setInitPaddingRight(int initPaddingRight) {
        mClearableEditTextController.setInitPaddingRight(initPaddingRight);
    }
}
