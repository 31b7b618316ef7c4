// Stand-in for com.bilibili.boxing_impl.view (not served): the frame of one item in the media grid.
package com.bilibili.boxing_impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaItemLayout extends FrameLayout {

    public MediaItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
