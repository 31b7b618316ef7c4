/*
 * Gives typed access to the app_base_item_friend layout: a LinearLayout root with an avatar
 * ShapeableImageView and a nickname TextView. The inflate overloads delegate to bind, which
 * resolves both children by id and either returns a complete binding or throws.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AppBaseItemFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvNickname;

  private AppBaseItemFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView sivAvatar, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.sivAvatar = sivAvatar;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBaseItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBaseItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_base_item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBaseItemFriendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and each failure breaks out with id still set to the id just tried, so
    // if both views are missing the message names sivAvatar, the first one checked.
    missingId: {
      id = R.id.sivAvatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root is a LinearLayout.
      return new AppBaseItemFriendBinding((LinearLayout) rootView, sivAvatar, tvNickname);
    }
    // This is reached only through a break, never after the return above, and the resource name
    // makes the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
