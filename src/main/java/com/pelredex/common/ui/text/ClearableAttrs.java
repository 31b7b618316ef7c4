/*
 * Holds the icons and switches for ClearableEditTextController, filled through setters. The
 * controller draws each icon only when its switch is on, its bitmap is non-null, and for the clear
 * icon only while there is text.
 */
package com.pelredex.common.ui.text;

import android.graphics.Bitmap;

/**
 * What a ClearableEditText reads from its XML attributes: the icons and which of them are on.
 */
public class ClearableAttrs {
    /**
     * Used only while mContentClearableEnable is true.
     */
    private Bitmap mClearBitmap;
    /**
     * The eye icon the controller shows while the password is visible.
     */
    private Bitmap mPasswordVisibleBitmap;
    /**
     * The eye icon shown while the password is hidden, which is how the controller starts.
     */
    private Bitmap mPasswordInvisibleBitmap;
    /**
     * When false, the controller draws no eye icon and ignores taps where it would be.
     */
    private boolean mPasswordVisibleEnable;
    /**
     * When false, the clear icon is neither drawn nor tappable, whatever mClearBitmap holds.
     */
    private boolean mContentClearableEnable;

    public Bitmap getClearBitmap() {
        return mClearBitmap;
    }

    public void setClearBitmap(Bitmap clearBitmap) {
        mClearBitmap = clearBitmap;
    }

    public Bitmap getPasswordVisibleBitmap() {
        return mPasswordVisibleBitmap;
    }

    public void setPasswordVisibleBitmap(Bitmap passwordVisibleBitmap) {
        mPasswordVisibleBitmap = passwordVisibleBitmap;
    }

    public Bitmap getPasswordInvisibleBitmap() {
        return mPasswordInvisibleBitmap;
    }

    public void setPasswordInvisibleBitmap(Bitmap passwordInvisibleBitmap) {
        mPasswordInvisibleBitmap = passwordInvisibleBitmap;
    }

    public boolean isPasswordVisibleEnable() {
        return mPasswordVisibleEnable;
    }

    public void setPasswordVisibleEnable(boolean passwordVisibleEnable) {
        mPasswordVisibleEnable = passwordVisibleEnable;
    }

    public boolean isContentClearableEnable() {
        return mContentClearableEnable;
    }

    public void setContentClearableEnable(boolean contentClearableEnable) {
        mContentClearableEnable = contentClearableEnable;
    }
}
