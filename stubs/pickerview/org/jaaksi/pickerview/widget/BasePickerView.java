// Stand-in for org.jaaksi.pickerview (not served): a wheel that scrolls through items, snaps
// one into the centre and reports it as selected.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

public abstract class BasePickerView extends View {
    public static int sDefaultVisibleItemCount = 5;
    /** Height of one item in dp. */
    public static int sDefaultItemSize = 50;
    /** Whether the wheel wraps around from the last item to the first. */
    public static boolean sDefaultIsCirculation = false;

    public interface OnSelectedListener {
        void onSelected(BasePickerView view, int position);
    }

    /**
     * These three values are copied from the static defaults when the view is built, and in this
     * stub they never change afterwards. The library's picker also has setters that change them on
     * a single view.
     */
    protected final int mVisibleItemCount = sDefaultVisibleItemCount;
    protected final int mItemSize;
    private final boolean mIsCirculation = sDefaultIsCirculation;
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;
    private final DefaultCenterDecoration mCenterDecoration;
    private final RectF mCenterRect = new RectF();
    private OnSelectedListener mListener;
    private int mSelectedPosition;
    // Scroll offset in px: item i is centred when it equals i * mItemSize.
    private int mOffset;
    private boolean mDragging;
    private boolean mSnapping;

    /**
     * This stub has only a Context constructor, so it cannot be inflated from a layout file.
     * Android calls the (Context, AttributeSet) constructor when it inflates a view. The library's
     * views can be declared in XML.
     */
    public BasePickerView(Context context) {
        super(context);
        mItemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sDefaultItemSize,
                context.getResources().getDisplayMetrics());
        mScroller = new Scroller(context);
        mCenterDecoration = new DefaultCenterDecoration(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollTo(mOffset + (int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mSnapping = false;
                int min = mIsCirculation ? Integer.MIN_VALUE / 2 : 0;
                int max = mIsCirculation ? Integer.MAX_VALUE / 2 : maxOffset();
                mScroller.fling(0, mOffset, 0, (int) -velocityY, 0, 0, min, max);
                invalidate();
                return true;
            }
        });
    }

    public abstract int getItemCount();

    /** Draws the item at position, centred on centerY; distance is 0 in the centre, 1 an item away. */
    protected abstract void drawItem(Canvas canvas, int position, float centerY, float distance);

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    /** Shows position in the centre, without telling the listener. */
    protected void setSelectedPosition(int position) {
        mScroller.forceFinished(true);
        mSnapping = false;
        mSelectedPosition = Math.max(0, Math.min(position, getItemCount() - 1));
        mOffset = mSelectedPosition * mItemSize;
        invalidate();
    }

    public boolean isScrolling() {
        return mDragging || !mScroller.isFinished();
    }

    private int maxOffset() {
        return Math.max(0, getItemCount() - 1) * mItemSize;
    }

    private void scrollTo(int offset) {
        mOffset = mIsCirculation ? offset : Math.max(0, Math.min(offset, maxOffset()));
        invalidate();
    }

    private int positionAt(int index) {
        int count = getItemCount();
        return mIsCirculation ? ((index % count) + count) % count : index;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemCount() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mScroller.forceFinished(true);
            mSnapping = false;
            mDragging = true;
        }
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
            if (mScroller.isFinished()) {
                snap();
            }
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (!mScroller.computeScrollOffset()) {
            return;
        }
        scrollTo(mScroller.getCurrY());
        if (mScroller.isFinished()) {
            if (mSnapping) {
                settle();
            } else {
                snap();
            }
        }
    }

    private void snap() {
        int target = Math.round((float) mOffset / mItemSize) * mItemSize;
        if (target == mOffset) {
            settle();
            return;
        }
        mSnapping = true;
        mScroller.startScroll(0, mOffset, 0, target - mOffset, 200);
        invalidate();
    }

    private void settle() {
        mSnapping = false;
        int position = positionAt(Math.round((float) mOffset / mItemSize));
        mOffset = position * mItemSize;
        invalidate();
        if (position != mSelectedPosition) {
            mSelectedPosition = position;
            if (mListener != null) {
                mListener.onSelected(this, position);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemSize * mVisibleItemCount, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemCount();
        float centerY = getHeight() / 2f;
        if (count > 0) {
            int first = Math.floorDiv(mOffset, mItemSize);
            int half = mVisibleItemCount / 2 + 1;
            for (int index = first - half; index <= first + half + 1; index++) {
                if (!mIsCirculation && (index < 0 || index >= count)) {
                    continue;
                }
                float y = centerY + index * mItemSize - mOffset;
                drawItem(canvas, positionAt(index), y, Math.min(1f, Math.abs(y - centerY) / mItemSize));
            }
        }
        mCenterRect.set(0, centerY - mItemSize / 2f, getWidth(), centerY + mItemSize / 2f);
        mCenterDecoration.drawDecoration(canvas, mCenterRect);
    }
}
