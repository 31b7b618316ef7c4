package com.drarodor;

import android.os.Handler;
import android.view.View;

/**
 * Subclasses override onSingleClick and onDoubleClick. The choice is made only after the interval,
 * so even a single click is reported late.
 */
public class DoubleClickListener implements View.OnClickListener {
    private final Handler mHandler = new Handler();
    private boolean isBusy = false;
    private int clicks;
    private final long DOUBLE_CLICK_INTERVAL;

    public DoubleClickListener(long doubleClickInterval) {
        super();
        DOUBLE_CLICK_INTERVAL = doubleClickInterval;
    }

    public DoubleClickListener() {
        // The default interval is 200 ms.
        this(200);
    }

    @Override
    public void onClick(final View v) {
        if (!isBusy) {
            isBusy = true;
            clicks++;
            // Decide between single and double click once the interval has passed
            Runnable mRunnable = () -> {
                // Only the first click of a sequence posts a runnable. It sees the full count and
                // resets it, so the next click starts a new sequence.
                if (clicks >= 2) {
                    onDoubleClick(v);
                }
                if (clicks == 1) {
                    onSingleClick(v);
                }
                clicks = 0;
            };
            if (clicks == 1) {
                mHandler.postDelayed(mRunnable, DOUBLE_CLICK_INTERVAL);
            }
            isBusy = false;
        }
    }

    protected void onSingleClick(View v) {
    }

    protected void onDoubleClick(View v) {
    }
}
