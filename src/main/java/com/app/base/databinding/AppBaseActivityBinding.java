/*
 * Gives typed access to the app_base_activity layout, whose root FrameLayout also serves as the
 * container. Both inflate overloads end in bind, which casts the root and stores it in both
 * fields.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class AppBaseActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout commonContainerId;

  private AppBaseActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout commonContainerId) {
    this.rootView = rootView;
    this.commonContainerId = commonContainerId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params, and the view is added by hand afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBaseActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here: the root itself is the container, so a layout with a
    // different root type fails at this cast with ClassCastException.
    FrameLayout commonContainerId = (FrameLayout) rootView;

    return new AppBaseActivityBinding((FrameLayout) rootView, commonContainerId);
  }
}
