/*
 * Binds the album layout, whose root is a LinearLayout holding a RecyclerView and a second plain
 * View, to typed fields. Callers either inflate the layout or pass an already inflated root to
 * bind. Both paths end in bind, which looks up each child by ID once and returns a holder whose
 * references never change afterwards.
 */
package com.android.sdk.mediaselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.sdk.mediaselector.R;

public final class LayoutBoxingAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView albumRecycleview;

  @NonNull
  public final View albumShadow;

  private LayoutBoxingAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView albumRecycleview, @NonNull View albumShadow) {
    this.rootView = rootView;
    this.albumRecycleview = albumRecycleview;
    this.albumShadow = albumShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoxingAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoxingAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // params; attaching happens separately below. Passing attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_boxing_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoxingAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found; album_recycleview is checked before album_shadow.
    missingId: {
      id = R.id.album_recycleview;
      RecyclerView albumRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (albumRecycleview == null) {
        break missingId;
      }

      id = R.id.album_shadow;
      View albumShadow = ViewBindings.findChildViewById(rootView, id);
      if (albumShadow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutBoxingAlbumBinding((LinearLayout) rootView, albumRecycleview, albumShadow);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the exception
    // message can name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
