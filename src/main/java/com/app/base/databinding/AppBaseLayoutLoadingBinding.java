/*
 * Gives typed access to the app_base_layout_loading layout, which exposes only its
 * PercentRelativeLayout root and no child views. The inflate overloads feed bind, which
 * null-checks and casts the root.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class AppBaseLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  private AppBaseLayoutLoadingBinding(@NonNull PercentRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBaseLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBaseLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned view stays the layout root, while true requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.app_base_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBaseLayoutLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected here
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppBaseLayoutLoadingBinding((PercentRelativeLayout) rootView);
  }
}
