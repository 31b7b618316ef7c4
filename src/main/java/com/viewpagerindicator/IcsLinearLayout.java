package com.viewpagerindicator;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A horizontal LinearLayout styled by the theme attribute it is given.
 */
class IcsLinearLayout extends LinearLayout {

    public IcsLinearLayout(Context context, int themeAttr) {
        super(context, null, themeAttr);
    }
}
