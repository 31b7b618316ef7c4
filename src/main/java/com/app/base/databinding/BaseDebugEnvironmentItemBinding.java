/*
 * Binds the base_debug_environment_item layout, which provides two TextViews, a host name and a
 * host value, onto a parent supplied by the caller. Unlike most bindings in this package, inflate
 * adds the layout's views straight into the parent and then binds the parent itself. getRoot
 * therefore returns that parent rather than a freshly inflated view.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;

import java.util.Objects;

public final class BaseDebugEnvironmentItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView baseTvDebugHostName;

  @NonNull
  public final TextView baseTvDebugHostValue;

  private BaseDebugEnvironmentItemBinding(@NonNull View rootView,
      @NonNull TextView baseTvDebugHostName, @NonNull TextView baseTvDebugHostValue) {
    this.rootView = rootView;
    this.baseTvDebugHostName = baseTvDebugHostName;
    this.baseTvDebugHostValue = baseTvDebugHostValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDebugEnvironmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it and it becomes the
    // binding's root; a null parent fails here with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.base_debug_environment_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BaseDebugEnvironmentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.baseTvDebugHostName;
      TextView baseTvDebugHostName = ViewBindings.findChildViewById(rootView, id);
      if (baseTvDebugHostName == null) {
        break missingId;
      }

      id = R.id.baseTvDebugHostValue;
      TextView baseTvDebugHostValue = ViewBindings.findChildViewById(rootView, id);
      if (baseTvDebugHostValue == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any parent type is accepted.
      return new BaseDebugEnvironmentItemBinding(rootView, baseTvDebugHostName, baseTvDebugHostValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
