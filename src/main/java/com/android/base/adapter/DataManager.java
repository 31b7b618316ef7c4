package com.android.base.adapter;

import java.util.List;

/**
 * The list operations a paged list screen needs from its adapter.
 */
public interface DataManager<T> {

  void addItems(List<T> elements);

  void replaceAll(List<T> elements);

  boolean isEmpty();
}
