/*
 * Binds the app_base_web_activity layout, whose root is a FrameLayout. bind performs no child
 * lookups: it casts the root and stores that same object as both the root and commonContainerId,
 * so getRoot and commonContainerId are one view.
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

public final class AppBaseWebActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout commonContainerId;

  private AppBaseWebActivityBinding(@NonNull FrameLayout rootView,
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
  public static AppBaseWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBaseWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_base_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBaseWebActivityBinding bind(@NonNull View rootView) {
    // Explicit check because no lookup runs that would otherwise touch rootView first; a null root
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout rootViewReference = (FrameLayout) rootView;

    return new AppBaseWebActivityBinding(rootViewReference, rootViewReference);
  }
}
