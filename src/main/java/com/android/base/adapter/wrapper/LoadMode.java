/*
 * Two int constants that select automatic or click-triggered loading of more items.
 */
package com.android.base.adapter.wrapper;

@SuppressWarnings("unused")
public @interface LoadMode {
  // 上滑自动加载
  int AUTO_LOAD = 19_91_07_07;

  // 点击加载更多
  int CLICK_LOAD = 19_90_10_05;
}
