package com.pelredex.common.ui.common;

import android.content.Context;

public class Sizes {

    /**
     * Rounds to the nearest pixel with the context's display density.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
