package com.android.base.adapter.recycler;

import java.util.List;

/**
 * 树形结构接口
 */
public interface TreeInterface {

  /**
   * Interface fields are implicitly static final; getItemType returns one of these.
   */
  int parentType = 1;
  int childType = 2;

  /**
   * 当前item的type类型
   * @return {@link #parentType} {@link #childType}
   */
  int getItemType();

  /**
   * 集合的子项目
   */
  List<? extends TreeInterface> childList();
}
