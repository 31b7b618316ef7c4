package com.pelredex.common.ui.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Draws the clear icon (while there is text) and the password eye icon at the right end of an
 * EditText, and acts on taps on them: the clear icon empties the text, the eye shows or hides the
 * password. An icon whose bitmap is not given is left out.
 */
public class ClearableEditTextController {
    private final EditText mEditText;
    private final ClearableAttrs mAttrs;
    private boolean mPasswordVisible;
    private int mInitPaddingRight;

    public ClearableEditTextController(EditText editText, ClearableAttrs attrs) {
        mEditText = editText;
        mAttrs = attrs;
        setInitPaddingRight(editText.getPaddingRight());
    }

    /**
     * Sets the padding the text keeps on the right, not counting the icons.
     */
    public void setInitPaddingRight(int initPaddingRight) {
        mInitPaddingRight = initPaddingRight;
        int iconsWidth = width(clearBitmap()) + width(eyeBitmap());
        mEditText.setPadding(mEditText.getPaddingLeft(), mEditText.getPaddingTop(), initPaddingRight + iconsWidth, mEditText.getPaddingBottom());
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        int right = mEditText.getWidth() - mInitPaddingRight;
        Bitmap clear = clearBitmap();
        if (clear != null && mEditText.length() > 0 && hit(event.getX(), right - clear.getWidth(), right)) {
            mEditText.setText("");
            return true;
        }
        Bitmap eye = eyeBitmap();
        right -= width(clear);
        if (eye != null && hit(event.getX(), right - eye.getWidth(), right)) {
            mPasswordVisible = !mPasswordVisible;
            mEditText.setTransformationMethod(mPasswordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            mEditText.setSelection(mEditText.length());
            return true;
        }
        return false;
    }

    public void draw(Canvas canvas) {
        // The text may be scrolled, so the icons are placed relative to the visible area.
        int right = mEditText.getScrollX() + mEditText.getWidth() - mInitPaddingRight;
        Bitmap clear = clearBitmap();
        if (clear != null && mEditText.length() > 0) {
            canvas.drawBitmap(clear, right - clear.getWidth(), top(clear), null);
        }
        right -= width(clear);
        Bitmap eye = eyeBitmap();
        if (eye != null) {
            canvas.drawBitmap(eye, right - eye.getWidth(), top(eye), null);
        }
    }

    private Bitmap clearBitmap() {
        return mAttrs.isContentClearableEnable() ? mAttrs.getClearBitmap() : null;
    }

    private Bitmap eyeBitmap() {
        if (!mAttrs.isPasswordVisibleEnable()) {
            return null;
        }
        return mPasswordVisible ? mAttrs.getPasswordVisibleBitmap() : mAttrs.getPasswordInvisibleBitmap();
    }

    private float top(Bitmap bitmap) {
        return mEditText.getScrollY() + (mEditText.getHeight() - bitmap.getHeight()) / 2f;
    }

    private static int width(Bitmap bitmap) {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    private static boolean hit(float x, int left, int right) {
        return x >= left && x <= right;
    }
}
