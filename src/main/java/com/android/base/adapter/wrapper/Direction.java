package com.android.base.adapter.wrapper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 上拉下拉加载等方向
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Direction {
  /**
   * 向上加载
   */
  int UP = 0x00000001;

  /**
   * 向下加载
   */
  int DOWN = 0x00000002;
}
