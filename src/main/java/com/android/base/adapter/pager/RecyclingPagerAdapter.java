/*
 * Pages are plain Views. instantiateItem adds what getView returns and uses that view as the
 * page's key, destroyItem removes it and keeps it for reuse, and isViewFromObject matches pages by
 * identity.
 */
package com.android.base.adapter.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A PagerAdapter that hands the views of destroyed pages back to {@link #getView} as convertView.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

  private final Deque<View> mRecycled = new ArrayDeque<>();

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    // convertView is null when no destroyed view is waiting. It may come from any position, so
    // getView must rebind it fully.
    View view = getView(position, mRecycled.poll(), container);
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    View view = (View) object;
    container.removeView(view);
    mRecycled.push(view);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }

  public abstract View getView(int position, View convertView, ViewGroup container);
}
