/*
 * Shows a horizontally scrolling row of icons that marks the current page of a ViewPager2.
 * notifyDataSetChanged builds one ImageView per drawable resource id and keeps the ids in showRes,
 * so the child at index i draws showRes[i]. setCurrentItem tints the selected icon with
 * mSelectColor and all the others white, then posts a scroll that centres the selected icon. It is
 * called directly or from the pager's page-selected callback. The pending scroll is held in
 * mIconSelector so it can be cancelled on detach and posted again on attach.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.android.sdk.ui.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class IconPageIndicator2 extends HorizontalScrollView {
    private final IcsLinearLayout mIconsLayout;
    private ViewPager2 mViewPager2;
    private Runnable mIconSelector;
    private int mSelectedIndex;
    private int mSelectColor;
    private final List<Integer> showRes = new ArrayList<>();

    public IconPageIndicator2(Context context) {
        this(context, null);
    }

    public IconPageIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // The icon row is the scroll view's only child, and it wraps its content in width so it
        // can be wider than this view and scroll.
        mIconsLayout = new IcsLinearLayout(context, R.attr.vpiIconPageIndicatorStyle);
        addView(mIconsLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private void animateToIcon(final int position) {
        final View iconView = mIconsLayout.getChildAt(position);
        // Only the latest selection scrolls, because any earlier pending selector is cancelled
        // before the new one is posted.
        if (mIconSelector != null) {
            removeCallbacks(mIconSelector);
        }
        mIconSelector = () -> {
            // Centres the icon. With a view 400px wide, an icon 100px wide and the icon's left
            // edge at 900, the scroll x is 900 - (400 - 100) / 2 = 750.
            final int scrollPos = iconView.getLeft() - (getWidth() - iconView.getWidth()) / 2;
            smoothScrollTo(scrollPos, 0);
            // Setting the field to null marks that no scroll is pending, so attach and detach find
            // nothing to re-post or cancel.
            mIconSelector = null;
        };
        post(mIconSelector);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mIconSelector != null) {
            // Re-post the selector we saved
            post(mIconSelector);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mIconSelector != null) {
            removeCallbacks(mIconSelector);
        }
    }

    public void setViewPager2(ViewPager2 viewPager2) {
        // Returns early for the same pager, so its callback is registered only once.
        if (mViewPager2 == viewPager2) {
            return;
        }
        this.mViewPager2 = viewPager2;
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The indicator follows only page selection; scroll progress and scroll state
                // changes just go to the base class.
                setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    public void notifyDataSetChanged(List<Integer> icons) {
        // Clears both the views and showRes so that their indices stay aligned for
        // setBrightnessItem.
        if (mIconsLayout.getChildCount() > 0) {
            mIconsLayout.removeAllViews();
        }
        showRes.clear();
        for (int i : icons) {
            int resource = i;
            showRes.add(resource);
            ImageView view = new ImageView(getContext(), null, R.attr.vpiIconPageIndicatorStyle);
            view.setPadding(10, 0, 10, 0);
            mIconsLayout.addView(view);
        }
        // Clamps the old selection into the new range, so with 5 icons an index of 7 becomes 4.
        // With an empty list it becomes -1, which matches no child, so nothing is selected.
        if (mSelectedIndex >= icons.size()) {
            mSelectedIndex = icons.size() - 1;
        }
        setCurrentItem(mSelectedIndex);
        requestLayout();
    }

    /**
     * Stores the index before the loop, so it is kept even when it matches no child. Every child
     * is retinted on each call, not only the old and new selections.
     */
    public void setCurrentItem(int item) {
        mSelectedIndex = item;
        final int tabCount = mIconsLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            ImageView child = (ImageView) mIconsLayout.getChildAt(i);
            Timber.tag("setCurrentItem").d("item = " + item + " i = " + i);
            final boolean isSelected = i == item;
            child.setSelected(isSelected);
            setBrightnessItem(child, i, isSelected);
            if (isSelected) {
                animateToIcon(item);
            }
        }
    }

    public void setSelectColor(int selectColor) {
        this.mSelectColor = selectColor;
    }

    private void setBrightnessItem(ImageView child, int position, boolean isSelected) {
        // Looks up the resource id at the child's own index, which relies on showRes and the
        // layout's children having the same length.
        Drawable upArrow = ContextCompat.getDrawable(getContext(), showRes.get(position));
        if (isSelected) {
            // mSelectColor starts at 0, which is fully transparent as an ARGB colour, until
            // setSelectColor sets it. A new colour reaches the icons only on the next
            // setCurrentItem.
            DrawableCompat.setTint(upArrow, mSelectColor);
        } else {
            DrawableCompat.setTint(upArrow, Color.WHITE);
        }
        child.setImageDrawable(upArrow);
    }
}
