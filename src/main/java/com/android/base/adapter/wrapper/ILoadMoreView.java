/*
 * Callbacks telling a load-more view to show loading, failed, completed or click-to-load state.
 */
package com.android.base.adapter.wrapper;

@SuppressWarnings("unused")
public interface ILoadMoreView {
  /**
   * 加载中
   */
  void onLoading();

  /**
   * 加载失败
   */
  void onFail();

  /**
   * 加载完成
   */
  void onCompleted(boolean hidden);

  /**
   * 点击加载
   */
  void onClickLoad();
}
