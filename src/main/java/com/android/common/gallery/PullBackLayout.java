/*
 * Pulls a child down with ViewDragHelper: the helper decides when to intercept and moves the
 * child, while DragCallback keeps it to downward vertical moves and reports progress. On release,
 * the callback either reports completion and puts the child straight back at the top, or reports a
 * cancel and lets the child settle back through computeScroll. mPulled is reset on each down and
 * records whether the child moved, so the start is reported once and the finger's lift is not
 * taken as a click.
 */
package com.android.common.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * A layout whose child can be pulled down; let go past a quarter of the height, the pull completes,
 * else the child springs back.
 */
public class PullBackLayout extends FrameLayout {

    public interface Callback {
        void onPullStart();

        void onPull(float progress);

        void onPullCancel();

        void onPullComplete();
    }

    private final ViewDragHelper mDragHelper;
    private Callback mCallback;
    private boolean mPulled;

    public PullBackLayout(Context context) {
        this(context, null);
    }

    public PullBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 1/8 makes the helper's touch slop eight times the system slop, so a
        // pull starts only after a long move.
        mDragHelper = ViewDragHelper.create(this, 1f / 8f, new DragCallback());
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mPulled = false;
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mPulled = false;
        }
        mDragHelper.processTouchEvent(event);
        // A pull is no click.
        if (mPulled && event.getActionMasked() == MotionEvent.ACTION_UP) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        super.onTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            // Keeps redrawing each frame while the settle started in onViewReleased is under way.
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Any child under the finger may be captured.
            return true;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Stops the child above its resting top; the next method pins horizontal moves at 0.
            return Math.max(0, top);
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return 0;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // A nonzero range lets the helper start a vertical drag even over a clickable child.
            return getHeight();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            if (!mPulled && mCallback != null) {
                mCallback.onPullStart();
            }
            mPulled = true;
            if (mCallback != null && getHeight() > 0) {
                // Progress is the top offset over the height: top 300 on height 1200 gives 0.25.
                mCallback.onPull((float) top / getHeight());
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Compares with an integer quarter of the height: height 1200 needs a top above 300.
            if (releasedChild.getTop() > getHeight() / 4) {
                if (mCallback != null) {
                    mCallback.onPullComplete();
                }
                // Moves the child back to top 0 at once, without animation, after completion is
                // reported.
                releasedChild.offsetTopAndBottom(-releasedChild.getTop());
            } else {
                if (mCallback != null) {
                    mCallback.onPullCancel();
                }
                mDragHelper.settleCapturedViewAt(0, 0);
                postInvalidateOnAnimation();
            }
        }
    }
}
