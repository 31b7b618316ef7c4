package com.android.base.app.ui;

import java.util.List;

/**
 * A screen that shows a paged list: it takes each page as it arrives and shows the list or its
 * empty state.
 */
public interface IDataListLayout<T> {

  /**
   * True while the next page is being loaded, false during a refresh.
   */
  boolean isLoadingMore();

  void addData(List<T> data);

  void replaceData(List<T> data);

  void showEmptyLayout();

  void showContentLayout();

  void refreshCompleted();

  void loadMoreCompleted(boolean hasMore);

  boolean isEmpty();
}
