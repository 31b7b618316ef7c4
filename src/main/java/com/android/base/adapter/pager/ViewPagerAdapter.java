/*
 * Pager adapter that reuses page views. A new page gets its holder from createViewHolder, while a
 * reused view gets back the holder that the ViewHolder constructor stored as a tag on it.
 * onBindData then fills that holder with the item at the position.
 */
package com.android.base.adapter.pager;

import android.view.View;
import android.view.ViewGroup;

import com.android.base.R;
import com.android.base.utils.common.Checker;

import java.util.List;

public abstract class ViewPagerAdapter<T, VH extends ViewPagerAdapter.ViewHolder> extends RecyclingPagerAdapter {

  private final List<T> mData;

  public ViewPagerAdapter(List<T> data) {
    mData = data;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup container) {
    ViewHolder holder;
    if (convertView == null) {
      holder = createViewHolder(container);
    } else {
      // This only works for views built through ViewHolder, whose constructor tags itemView with
      // the holder.
      holder = (ViewHolder) convertView.getTag(R.id.base_item_tag_view_id);
    }

    //noinspection unchecked
    onBindData((VH) holder, getItem(position));
    return holder.itemView;
  }

  @Override
  public int getCount() {
    return Checker.isEmpty(mData) ? 0 : mData.size();
  }

  public T getItem(int position) {
    // Positions outside the list give null instead of throwing, so onBindData can receive a null
    // item.
    if (position >= 0 && position < mData.size()) {
      return mData.get(position);
    }
    return null;
  }

  protected abstract VH createViewHolder(ViewGroup container);

  protected abstract void onBindData(final VH holder, final T item);

  public static class ViewHolder {
    public View itemView;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
      itemView.setTag(R.id.base_item_tag_view_id, this);
    }
  }
}
