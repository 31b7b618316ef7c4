package com.android.base.adapter.recycler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.adapter.DataManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A RecyclerView adapter over one list of items, with the list operations that also notify the
 * view of what changed.
 */
public abstract class RecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements DataManager<T> {

  private final Context mContext;
  private final List<T> mData = new ArrayList<>();

  public RecyclerAdapter(@NonNull Context context) {
    this(context, null);
  }

  public RecyclerAdapter(@NonNull Context context, @Nullable List<T> data) {
    mContext = context;
    if (data != null) {
      mData.addAll(data);
    }
  }

  public Context getContext() {
    return mContext;
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  /**
   * Null for a position outside the list.
   */
  @Nullable
  public T getItem(int position) {
    return position >= 0 && position < mData.size() ? mData.get(position) : null;
  }

  /**
   * The adapter's own list; change it through the adapter so the view is notified.
   */
  public List<T> getDataSource() {
    return mData;
  }

  public List<T> getList() {
    return mData;
  }

  public void setDataSource(List<T> newDataSource) {
    mData.clear();
    mData.addAll(newDataSource);
    notifyDataSetChanged();
  }

  /**
   * Takes the list as it is: subclasses that prepare a list do so in setDataSource, which a list
   * page calls itself, so the list is prepared once.
   */
  @Override
  public void replaceAll(List<T> elements) {
    mData.clear();
    mData.addAll(elements);
    notifyDataSetChanged();
  }

  public void add(T element) {
    mData.add(element);
    notifyItemInserted(mData.size() - 1);
  }

  @Override
  public void addItems(List<T> elements) {
    addItemsAt(mData.size(), elements);
  }

  public void addItemsAt(int location, List<? extends T> elements) {
    mData.addAll(location, elements);
    notifyItemRangeInserted(location, elements.size());
  }

  public void replaceAt(int location, T element) {
    mData.set(location, element);
    notifyItemChanged(location);
  }

  public void remove(T element) {
    int index = mData.indexOf(element);
    if (index >= 0) {
      mData.remove(index);
      notifyItemRemoved(index);
    }
  }

  public void removeItems(List<? extends T> elements) {
    if (mData.removeAll(elements)) {
      notifyDataSetChanged();
    }
  }

  /**
   * Removes every item the filter accepts.
   */
  public void removeIf(Function1<? super T, Boolean> filter) {
    boolean removed = false;
    for (Iterator<T> iterator = mData.iterator(); iterator.hasNext(); ) {
      if (filter.invoke(iterator.next())) {
        iterator.remove();
        removed = true;
      }
    }
    if (removed) {
      notifyDataSetChanged();
    }
  }

  public int indexItem(T element) {
    return mData.indexOf(element);
  }

  public void clear() {
    mData.clear();
    notifyDataSetChanged();
  }

  public boolean contains(T element) {
    return mData.contains(element);
  }

  @Override
  public boolean isEmpty() {
    return mData.isEmpty();
  }

  /**
   * Redraws the row of an item whose fields changed; an item not in the list is ignored.
   */
  public void notifyElementChanged(T element) {
    int index = mData.indexOf(element);
    if (index >= 0) {
      notifyItemChanged(index);
    }
  }
}
