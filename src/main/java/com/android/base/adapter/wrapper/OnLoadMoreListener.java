package com.android.base.adapter.wrapper;

/**
 * Asked to load the next page; answer through {@link ILoadMore#loadCompleted} or
 * {@link ILoadMore#loadFail}.
 */
public interface OnLoadMoreListener {

  void onLoadMore();
}
