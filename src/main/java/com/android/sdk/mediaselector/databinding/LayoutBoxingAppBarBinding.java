/*
 * Binds the app bar layout, whose root is itself the Toolbar, so no child lookup is needed.
 * navTopBar and the root refer to the same Toolbar object. inflate always ends in bind, which only
 * checks for null and casts.
 */
package com.android.sdk.mediaselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.android.sdk.mediaselector.R;

public final class LayoutBoxingAppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar navTopBar;

  private LayoutBoxingAppBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar navTopBar) {
    this.rootView = rootView;
    this.navTopBar = navTopBar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoxingAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoxingAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_boxing_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoxingAppBarBinding bind(@NonNull View rootView) {
    // With no child lookup in bind, this check alone stops a null root from producing a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a Toolbar; any other view type throws
    // ClassCastException.
    Toolbar navTopBar = (Toolbar) rootView;

    return new LayoutBoxingAppBarBinding((Toolbar) rootView, navTopBar);
  }
}
