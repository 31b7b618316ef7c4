package com.android.base.adapter.wrapper;

/**
 * Call loadCompleted or loadFail to end a load started through OnLoadMoreListener. While
 * isLoadingMore is true, a load is still pending.
 */
@SuppressWarnings("unused")
public interface ILoadMore {

  /**
   * 设置加载更多视图的工厂
   */
  void setLoadMoreViewFactory(LoadMoreViewFactory loadMoreViewFactory);

  /**
   * 没有更多数据时是否自动隐藏加载更多视图
   * @param autoHidden {@code true}自动隐藏；{@code false}保持
   */
  void setAutoHiddenWhenNoMore(boolean autoHidden);

  /**
   * 设置两次加载更多之间的最小间隔
   * @param minInterval 最小间隔
   */
  void setMinLoadMoreInterval(long minInterval);

  /**
   * 设置无更多数据时加载更多视图的可见性
   * @param visibility 可见性
   */
  void setVisibilityWhenNoMore(int visibility);

  /**
   * 设置加载模式有 {@link LoadMode#CLICK_LOAD CLICK_LOAD} {@link LoadMode#AUTO_LOAD AUTO_LOAD}
   * @param loadMode 加载模式
   */
  void setLoadMode(@LoadMode int loadMode);

  /**
   * 上滑加载更多监听
   */
  void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener);

  /**
   * 当前是否正在加载中
   */
  boolean isLoadingMore();

  /**
   * 上滑加载更多完成
   * @param loadSuccess {@code true} 加载成功；{@code false} 加载失败
   */
  void loadCompleted(boolean loadSuccess);

  /**
   * 加载失败
   */
  void loadFail();
}
