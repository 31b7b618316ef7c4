/*
 * Gives typed access to the app_base_fragment_activity_web layout: a ConstraintLayout root holding
 * a CustomWebView found by the id lfWebView. Inflation routes through bind, which looks the web
 * view up and throws if it is absent rather than returning a partial binding.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.web.CustomWebView;
import com.app.base.R;

public final class AppBaseFragmentActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomWebView lfWebView;

  private AppBaseFragmentActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomWebView lfWebView) {
    this.rootView = rootView;
    this.lfWebView = lfWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBaseFragmentActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBaseFragmentActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred because inflate with attach true would return the parent, while bind
    // needs the inflated root itself.
    View root = inflater.inflate(R.layout.app_base_fragment_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBaseFragmentActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives each failed lookup one exit, and id holds the id last tried so the
    // error names that view.
    missingId: {
      id = R.id.lfWebView;
      CustomWebView lfWebView = ViewBindings.findChildViewById(rootView, id);
      if (lfWebView == null) {
        break missingId;
      }

      return new AppBaseFragmentActivityWebBinding((ConstraintLayout) rootView, lfWebView);
    }
    // getResourceName yields the package:type/name form, so the message ends in id/lfWebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
