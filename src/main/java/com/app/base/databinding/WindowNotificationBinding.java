/*
 * Binds the window_notification layout, a RoundLinearLayout root holding a confirm text, a close
 * image, a notification icon and a notification text. Callers either inflate the tree, optionally
 * into a parent, or pass an existing root to bind. Both paths end in bind, which resolves all four
 * ids in order and throws on the first one missing.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;
import com.pelredex.common.ui.round.RoundLinearLayout;

public final class WindowNotificationBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout, so getRoot returns the concrete layout type without a cast by the
   * caller.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivNoti;

  @NonNull
  public final TextView textNotification;

  private WindowNotificationBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView close, @NonNull ImageView ivNoti,
      @NonNull TextView textNotification) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.close = close;
    this.ivNoti = ivNoti;
    this.textNotification = textNotification;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachToParent true then adds the root to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.window_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btnConfirm, close, ivNoti, then textNotification; a layout lacking both
    // close and ivNoti reports only close.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ivNoti;
      ImageView ivNoti = ViewBindings.findChildViewById(rootView, id);
      if (ivNoti == null) {
        break missingId;
      }

      id = R.id.textNotification;
      TextView textNotification = ViewBindings.findChildViewById(rootView, id);
      if (textNotification == null) {
        break missingId;
      }

      // The cast assumes rootView is a RoundLinearLayout; binding a root of another type throws
      // ClassCastException after all four lookups succeed.
      return new WindowNotificationBinding((RoundLinearLayout) rootView, btnConfirm, close, ivNoti,
          textNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
