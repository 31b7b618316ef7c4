package com.android.base.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.base.R;
import com.android.base.adapter.DataManager;
import com.android.base.adapter.wrapper.ILoadMore;
import com.android.base.adapter.wrapper.WrapperAdapter;
import com.android.base.app.ui.IDataListLayout;
import com.android.base.app.ui.Pager;

import java.util.List;

/**
 * A fragment showing a paged list. Subclasses load a page in {@link #onStartLoad()}: the first
 * page (pager.pageStart) on a refresh, pager.currentPage while {@link #isLoadingMore()}, and hand
 * the result to the IDataListLayout methods. Pull-to-refresh works when the layout holds a
 * SwipeRefreshLayout. While the list is empty, its only row is the loading or the empty layout.
 */
public class BaseListFragment<T> extends BaseFragment implements IDataListLayout<T> {

  private final Pager mPager = new Pager();
  private DataManager<T> mDataManager;
  private WrapperAdapter mWrapperAdapter;
  private SwipeRefreshLayout mRefreshLayout;
  private boolean mRefreshing;
  @LayoutRes
  private int mStateLayout;

  @Override
  protected void onViewPrepared(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewPrepared(view, savedInstanceState);
    mRefreshLayout = findRefreshLayout(view);
    if (mRefreshLayout != null) {
      mRefreshLayout.setOnRefreshListener(this::onRefresh);
    }
  }

  @Nullable
  private static SwipeRefreshLayout findRefreshLayout(View view) {
    if (view instanceof SwipeRefreshLayout) {
      return (SwipeRefreshLayout) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        SwipeRefreshLayout found = findRefreshLayout(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * Loads a page; see the class comment.
   */
  protected void onStartLoad() {
  }

  public void onRefresh() {
    if (isLoadingMore()) {
      // A page is still being added; the refresh is dropped rather than mixed with it.
      refreshCompleted();
      return;
    }
    mRefreshing = true;
    mPager.onRefreshStart();
    onStartLoad();
  }

  private void onLoadMore() {
    if (mRefreshing) {
      mWrapperAdapter.loadFail();
      return;
    }
    mPager.onLoadMoreStart();
    onStartLoad();
  }

  /**
   * Refreshes with the loading layout shown while the list is empty, else the refresh spinner.
   */
  public void autoRefresh() {
    if (isEmpty()) {
      showStateLayout(R.layout.app_base_layout_loading);
    } else if (mRefreshLayout != null) {
      mRefreshLayout.setRefreshing(true);
    }
    onRefresh();
  }

  public void setRefreshEnable(boolean enable) {
    if (mRefreshLayout != null) {
      mRefreshLayout.setEnabled(enable);
    }
  }

  public void setDataManager(DataManager<T> dataManager) {
    mDataManager = dataManager;
  }

  public DataManager<T> getDataManager() {
    return mDataManager;
  }

  /**
   * Wraps the adapter with the load-more footer; set the returned adapter on the RecyclerView.
   */
  public RecyclerView.Adapter<?> setupLoadMore(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
    return setupLoadMore(adapter, true);
  }

  /**
   * As {@link #setupLoadMore(RecyclerView.Adapter)}; with showNoMore false the footer goes away
   * once the last page is loaded instead of saying so.
   */
  public RecyclerView.Adapter<?> setupLoadMore(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, boolean showNoMore) {
    mWrapperAdapter = new WrapperAdapter(adapter);
    mWrapperAdapter.setOnLoadMoreListener(this::onLoadMore);
    mWrapperAdapter.setStateLayout(mStateLayout, v -> autoRefresh());
    if (!showNoMore) {
      mWrapperAdapter.setVisibilityWhenNoMore(View.GONE);
    }
    return mWrapperAdapter;
  }

  public ILoadMore getLoadMoreController() {
    return mWrapperAdapter;
  }

  public Pager getPager() {
    return mPager;
  }

  @Override
  public boolean isLoadingMore() {
    return mWrapperAdapter != null && mWrapperAdapter.isLoadingMore();
  }

  @Override
  public void addData(List<T> data) {
    mDataManager.addItems(data);
    mPager.onPageLoaded();
  }

  @Override
  public void replaceData(List<T> data) {
    mDataManager.replaceAll(data);
    mPager.onPageLoaded();
  }

  @Override
  public void showEmptyLayout() {
    showStateLayout(R.layout.app_base_layout_empty);
  }

  @Override
  public void showContentLayout() {
    showStateLayout(0);
  }

  private void showStateLayout(@LayoutRes int layout) {
    mStateLayout = layout;
    if (mWrapperAdapter != null) {
      mWrapperAdapter.setStateLayout(layout, v -> autoRefresh());
    }
  }

  /**
   * Ends a refresh; a load that brought no page leaves the empty layout instead of the loading one.
   */
  @Override
  public void refreshCompleted() {
    mRefreshing = false;
    if (mRefreshLayout != null) {
      mRefreshLayout.setRefreshing(false);
    }
    if (mStateLayout == R.layout.app_base_layout_loading) {
      if (isEmpty()) {
        showEmptyLayout();
      } else {
        showContentLayout();
      }
    }
  }

  @Override
  public void loadMoreCompleted(boolean hasMore) {
    if (mWrapperAdapter != null) {
      mWrapperAdapter.loadCompleted(hasMore);
    }
  }

  @Override
  public boolean isEmpty() {
    return mDataManager == null || mDataManager.isEmpty();
  }
}
