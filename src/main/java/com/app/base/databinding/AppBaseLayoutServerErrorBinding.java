/*
 * Gives typed access to the app_base_layout_server_error layout, a RelativeLayout root with a
 * retry button, icon and text found by the base_retry ids. Both inflate overloads lead to bind,
 * which returns a binding only when all three children are found and otherwise throws, naming the
 * first missing one.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;

public final class AppBaseLayoutServerErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton baseRetryBtn;

  @NonNull
  public final ImageView baseRetryIcon;

  @NonNull
  public final TextView baseRetryTv;

  private AppBaseLayoutServerErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton baseRetryBtn, @NonNull ImageView baseRetryIcon,
      @NonNull TextView baseRetryTv) {
    this.rootView = rootView;
    this.baseRetryBtn = baseRetryBtn;
    this.baseRetryIcon = baseRetryIcon;
    this.baseRetryTv = baseRetryTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBaseLayoutServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBaseLayoutServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating against parent, so the inflated root is what bind
    // receives, and attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.app_base_layout_server_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBaseLayoutServerErrorBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the lookup in progress, and a null breaks to the throw with that id,
    // so with all three missing only base_retry_btn is reported.
    missingId: {
      id = R.id.base_retry_btn;
      AppCompatButton baseRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (baseRetryBtn == null) {
        break missingId;
      }

      id = R.id.base_retry_icon;
      ImageView baseRetryIcon = ViewBindings.findChildViewById(rootView, id);
      if (baseRetryIcon == null) {
        break missingId;
      }

      id = R.id.base_retry_tv;
      TextView baseRetryTv = ViewBindings.findChildViewById(rootView, id);
      if (baseRetryTv == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root, and another type throws ClassCastException.
      return new AppBaseLayoutServerErrorBinding((RelativeLayout) rootView, baseRetryBtn,
          baseRetryIcon, baseRetryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
