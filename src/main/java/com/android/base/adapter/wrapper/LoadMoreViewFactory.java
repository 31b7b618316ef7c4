package com.android.base.adapter.wrapper;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the footer view of a load-more list; the view must implement {@link ILoadMoreView}.
 */
public interface LoadMoreViewFactory {

  View createLoadMoreView(ViewGroup parent);
}
