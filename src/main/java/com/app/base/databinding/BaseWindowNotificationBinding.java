/*
 * Binds the base_window_notification layout: a ConstraintLayout root with an info TextView, a
 * StatusHeightView and a title TextView. inflate builds the views and passes the root to bind.
 * bind resolves info, status and titleNotification in that order, then either throws with the
 * first missing id or returns a binding holding all three.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;
import com.app.base.widget.view.StatusHeightView;

public final class BaseWindowNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView info;

  /**
   * Typed as StatusHeightView, so the view with id status must be that class; a different class
   * fails with ClassCastException when assigned in bind.
   */
  @NonNull
  public final StatusHeightView status;

  @NonNull
  public final TextView titleNotification;

  private BaseWindowNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView info,
      @NonNull StatusHeightView status, @NonNull TextView titleNotification) {
    this.rootView = rootView;
    this.info = info;
    this.status = status;
    this.titleNotification = titleNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWindowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWindowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_window_notification, parent, false);
    // Adding the root by hand after inflating it unattached gives the same tree as attaching
    // during inflation, while the returned view is still the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWindowNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.status;
      StatusHeightView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.titleNotification;
      TextView titleNotification = ViewBindings.findChildViewById(rootView, id);
      if (titleNotification == null) {
        break missingId;
      }

      return new BaseWindowNotificationBinding((ConstraintLayout) rootView, info, status,
          titleNotification);
    }
    // Only reached through a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
