package com.android.base.adapter.wrapper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout helpers; each call receives the RecyclerView it should act on.
 */
public interface AdapterInterface {

  /**
   * 当 item 布局为满行时设置 {@link RecyclerView.LayoutParams#setFullSpan(boolean)}
   * @param itemView item 的 root view
   * @param recyclerView recyclerView
   */
  void setItemFullSpan(View itemView, RecyclerView recyclerView);

  /**
   * 获取最后一个可见项的角标
   */
  int getLastVisibleItemPosition(RecyclerView recyclerView);
}
