/*
 * Binds the grid item layout, whose root is a MediaItemLayout, so the binding has no children to
 * look up. mediaLayout and the root are the same object. inflate always ends in bind, which only
 * rejects null and casts.
 */
package com.android.sdk.mediaselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.sdk.mediaselector.R;
import com.bilibili.boxing_impl.view.MediaItemLayout;

public final class LayoutBoxingRecycleviewItemBinding implements ViewBinding {
  @NonNull
  private final MediaItemLayout rootView;

  @NonNull
  public final MediaItemLayout mediaLayout;

  private LayoutBoxingRecycleviewItemBinding(@NonNull MediaItemLayout rootView,
      @NonNull MediaItemLayout mediaLayout) {
    this.rootView = rootView;
    this.mediaLayout = mediaLayout;
  }

  @Override
  @NonNull
  public MediaItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoxingRecycleviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoxingRecycleviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so the caller decides when it joins a container;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_boxing_recycleview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoxingRecycleviewItemBinding bind(@NonNull View rootView) {
    // Without a child lookup, this is the only guard against a null root being stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a MediaItemLayout; any other view type throws
    // ClassCastException.
    MediaItemLayout mediaLayout = (MediaItemLayout) rootView;

    return new LayoutBoxingRecycleviewItemBinding((MediaItemLayout) rootView, mediaLayout);
  }
}
