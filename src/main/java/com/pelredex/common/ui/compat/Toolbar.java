/*
 * Adds nothing to the AppCompat Toolbar: each constructor passes its arguments straight to the
 * matching super constructor.
 */
package com.pelredex.common.ui.compat;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The AppCompat toolbar, under the name the layouts use.
 */
public class Toolbar extends androidx.appcompat.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
