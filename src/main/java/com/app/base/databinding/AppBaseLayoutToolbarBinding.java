/*
 * Gives typed access to the app_base_layout_toolbar layout, whose root is a Toolbar holding a
 * titleText TextView. bind exposes the root twice, as getRoot and as commonToolbar, and requires
 * the title view.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;
import com.pelredex.common.ui.compat.Toolbar;

public final class AppBaseLayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final TextView titleText;

  private AppBaseLayoutToolbarBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar commonToolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBaseLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBaseLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind get the toolbar root itself, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.app_base_layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBaseLayoutToolbarBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-id error, and commonToolbar and the root are the same object.
    Toolbar commonToolbar = (Toolbar) rootView;

    int id;
    // Only titleText is looked up; if it is absent, id still holds its id and the block breaks to
    // the throw below.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AppBaseLayoutToolbarBinding((Toolbar) rootView, commonToolbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
