package com.android.base.app.ui;

/**
 * Page numbers of a paged list. currentPage is the page the running load asks for: pageStart for
 * a refresh, the page after the last loaded one for a load-more.
 */
public class Pager {

  private int mPageStart = 1;
  private int mPageSize = 20;
  private int mCurrentPage = 1;
  private int mLoadedPage = 0;

  public int getPageStart() {
    return mPageStart;
  }

  public int getPageSize() {
    return mPageSize;
  }

  public void setPageSize(int pageSize) {
    mPageSize = pageSize;
  }

  public int getCurrentPage() {
    return mCurrentPage;
  }

  public void changePageSetting(int pageStart, int pageSize) {
    mPageStart = pageStart;
    mPageSize = pageSize;
    mCurrentPage = pageStart;
    mLoadedPage = pageStart - 1;
  }

  public void onRefreshStart() {
    mCurrentPage = mPageStart;
  }

  public void onLoadMoreStart() {
    mCurrentPage = mLoadedPage + 1;
  }

  public void onPageLoaded() {
    mLoadedPage = mCurrentPage;
  }
}
