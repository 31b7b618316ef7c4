/*
 * Binds the album list row layout, whose root is a RelativeLayout, to a check mark image, name and
 * size texts, and a thumbnail. inflate always goes through bind. bind resolves the four child IDs
 * in a fixed order and stops at the first one that is absent.
 */
package com.android.sdk.mediaselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.sdk.mediaselector.R;

public final class LayoutBoxingAlbumItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumChecked;

  @NonNull
  public final RelativeLayout albumLayout;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final TextView albumSize;

  @NonNull
  public final AppCompatImageView albumThumbnail;

  private LayoutBoxingAlbumItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumChecked, @NonNull RelativeLayout albumLayout,
      @NonNull TextView albumName, @NonNull TextView albumSize,
      @NonNull AppCompatImageView albumThumbnail) {
    this.rootView = rootView;
    this.albumChecked = albumChecked;
    this.albumLayout = albumLayout;
    this.albumName = albumName;
    this.albumSize = albumSize;
    this.albumThumbnail = albumThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoxingAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoxingAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and is not attached here, so the returned row
    // can be handed to a container later. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_boxing_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoxingAlbumItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a lookup returns null and breaks out, the
    // code after the block reports exactly that ID.
    missingId: {
      id = R.id.album_checked;
      ImageView albumChecked = ViewBindings.findChildViewById(rootView, id);
      if (albumChecked == null) {
        break missingId;
      }

      // albumLayout is the root itself rather than a looked-up child, so it needs no ID check and
      // is the same object as rootView.
      RelativeLayout albumLayout = (RelativeLayout) rootView;

      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.album_size;
      TextView albumSize = ViewBindings.findChildViewById(rootView, id);
      if (albumSize == null) {
        break missingId;
      }

      id = R.id.album_thumbnail;
      // findChildViewById returns whatever type the call site declares; if the view found under
      // album_thumbnail is not an AppCompatImageView, the assignment throws ClassCastException
      // instead of reaching the null check.
      AppCompatImageView albumThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (albumThumbnail == null) {
        break missingId;
      }

      return new LayoutBoxingAlbumItemBinding((RelativeLayout) rootView, albumChecked, albumLayout,
          albumName, albumSize, albumThumbnail);
    }
    // Reached only after a break, so id holds the first ID in the order album_checked, album_name,
    // album_size, album_thumbnail that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
