/*
 * Lets the current picture be dragged down to dismiss it. onInterceptTouchEvent saves the down
 * point and claims the gesture once a steep downward move passes the touch slop on a picture that
 * is not zoomed in. From then on, onTouchEvent moves and shrinks the picture through pull and
 * fades the black background. On release it either hands the picture to the listener or animates
 * it back through springBack. The dragging flag links the two handlers, and bgAlpha holds the
 * background's current opacity for pull, springBack and getBgAlpha.
 */
package com.android.common.gallery;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * The gallery's pager: a picture pulled down follows the finger, shrinks and uncovers what lies
 * behind; let go past a quarter of the height, it is released to {@link IAnimClose}, else it
 * springs back.
 */
public class DragViewPager extends ViewPager {

    public interface IAnimClose {
        void onPictureClick();

        void onPictureLoneClick(int position);

        void onPictureRelease(View view);
    }

    private IAnimClose iAnimClose;
    private float bgAlpha = 1f;
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Set when onInterceptTouchEvent claims a downward drag and cleared on up or cancel; while it
     * is set, onTouchEvent handles the gesture instead of paging.
     */
    private boolean dragging;

    public DragViewPager(Context context) {
        this(context, null);
    }

    public DragViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(getBlackAlpha(bgAlpha));
    }

    public static int getBlackAlpha(float alpha) {
        // Clamps alpha to 0..1 before scaling to 0..255: 0.5 gives round(127.5) = 128 as the alpha
        // of black.
        return Color.argb(Math.round(255 * Math.max(0f, Math.min(1f, alpha))), 0, 0, 0);
    }

    public IAnimClose getIAnimClose() {
        return iAnimClose;
    }

    public void setIAnimClose(IAnimClose iAnimClose) {
        this.iAnimClose = iAnimClose;
    }

    public float getBgAlpha() {
        return bgAlpha;
    }

    /**
     * The picture of the page on screen, or null before it is laid out.
     */
    public View getCurrentMovieView() {
        PagerAdapter adapter = getAdapter();
        // Only an ImagePagerAdapter with pages can name the current fragment.
        if (!(adapter instanceof ImagePagerAdapter) || adapter.getCount() == 0) {
            return null;
        }
        ImageDetailFragment fragment = ((ImagePagerAdapter) adapter).getItem(getCurrentItem());
        return fragment.getView() == null ? null : fragment.getClickView();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is kept for onTouchEvent, which measures the whole drag from it.
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // Claims only a downward move longer than the slop and steeper than 45 degrees:
                // with slop 24, dx 10 and dy 30 claims it, while an upward or mostly sideways move
                // is left to the pager.
                if (dy > touchSlop && dy > Math.abs(dx) && canPullCurrent()) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * A zoomed-in picture pans instead.
     */
    private boolean canPullCurrent() {
        View view = getCurrentMovieView();
        if (view == null) {
            return false;
        }
        if (view instanceof SubsamplingScaleImageView) {
            SubsamplingScaleImageView image = (SubsamplingScaleImageView) view;
            // A picture not yet decoded, or within 1% of its minimum scale, counts as not zoomed:
            // minScale 0.5 allows scales up to 0.505.
            return !image.isReady() || image.getScale() <= image.getMinScale() * 1.01f;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        View view = getCurrentMovieView();
        float dx = ev.getRawX() - downX;
        float dy = ev.getRawY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                pull(view, dx, dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Dismissal needs a real ACTION_UP, a listener and a drop of more than a quarter
                // of the height, so height 2000 needs dy above 500; a cancel or a short pull
                // springs back instead.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy > getHeight() / 4f && iAnimClose != null) {
                    iAnimClose.onPictureRelease(view);
                } else {
                    springBack(view);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void pull(View view, float dx, float dy) {
        if (view == null) {
            return;
        }
        // The pulled share of the height, 0 for an upward offset or an unmeasured view: dy 400 on
        // height 2000 gives 0.2.
        float fraction = getHeight() > 0 ? Math.max(0f, dy) / getHeight() : 0f;
        // The picture shrinks with the pull but never below half size: 0.2 gives 0.8, and 0.5 or
        // more gives 0.5.
        float scale = Math.max(0.5f, 1f - fraction);
        view.setTranslationX(dx);
        view.setTranslationY(Math.max(0f, dy));
        view.setScaleX(scale);
        view.setScaleY(scale);
        // The background fades twice as fast as the picture shrinks: 0.2 gives alpha 0.6, and from
        // 0.5 on it is fully clear.
        bgAlpha = 1f - Math.min(1f, fraction * 2f);
        setBackgroundColor(getBlackAlpha(bgAlpha));
    }

    private void springBack(View view) {
        if (view == null) {
            return;
        }
        final float startX = view.getTranslationX();
        final float startY = view.getTranslationY();
        final float startScale = view.getScaleX();
        final float startAlpha = bgAlpha;
        // Animates f from 1 to 0 over 200 ms, blending each value from where the drag left it back
        // to rest: at f 0.5, a scale of 0.8 becomes 0.9.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            view.setTranslationX(startX * f);
            view.setTranslationY(startY * f);
            view.setScaleX(1f - (1f - startScale) * f);
            view.setScaleY(1f - (1f - startScale) * f);
            bgAlpha = 1f - (1f - startAlpha) * f;
            setBackgroundColor(getBlackAlpha(bgAlpha));
        });
        animator.start();
    }
}
