/*
 * Wraps one item view and caches each child view it finds by id in a SparseArray, so repeated
 * lookups for the same id skip findViewById. The setters return this so calls can be chained, and
 * the tag getters cast the stored tag to whatever type the caller assigns it to, unchecked.
 */
package com.android.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * @description: item 视图的常用方法, 按 id 缓存查找到的 view
 */
public class ItemHelper {

  private final View mItemView;
  private final SparseArray<View> views;

  public ItemHelper(View itemView) {
    mItemView = itemView;
    views = new SparseArray<>();
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T getView(int viewId) {
    View view = views.get(viewId);
    // A lookup that finds nothing stores null, so a missing id is searched again on every call.
    if (view == null) {
      view = mItemView.findViewById(viewId);
      views.put(viewId, view);
    }
    return (T) view;
  }

  public ItemHelper setText(CharSequence text, int viewId) {
    TextView view = getView(viewId);
    // A null text is shown as an empty string, so the view is cleared.
    view.setText(text == null ? "" : text);
    return this;
  }

  public ItemHelper setText(int stringResId, int viewId) {
    TextView view = getView(viewId);
    view.setText(stringResId);
    return this;
  }

  public ItemHelper setTag(Object obj, int tagId, int viewId) {
    View view = getView(viewId);
    view.setTag(tagId, obj);
    return this;
  }

  public ItemHelper setTag(Object obj, int viewId) {
    getView(viewId).setTag(obj);
    return this;
  }

  /**
   * 根据viewId获取view的tag, 并转换为你需要的
   * @param tagId view 设置的tagId
   * @param viewId view 的资源 id
   * @return 实际上是你需要的类型, 外面要转换
   */
  public <T> T getTag(int tagId, int viewId) {
    //noinspection unchecked
    return (T) getView(viewId).getTag(tagId);
  }

  public <T> T getTag(int viewId) {
    //noinspection unchecked
    return (T) getView(viewId).getTag();
  }
}
