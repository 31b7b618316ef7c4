/*
 * Holds typed references to the views of the view_custom_web layout: a FrameLayout root with a
 * progress bar, a web view and an included error layout that has its own binding. The inflate
 * overloads build the view tree and hand it to bind, which looks up each required child by id and
 * either returns a filled binding or throws, naming the first id it could not find.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;
import com.pelredex.common.ui.compat.LollipopFixedWebView;

public final class ViewCustomWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBaseLayoutNoNetworkBinding layoutError;

  @NonNull
  public final ProgressBar webPb;

  @NonNull
  public final LollipopFixedWebView webView;

  private ViewCustomWebBinding(@NonNull FrameLayout rootView,
      @NonNull AppBaseLayoutNoNetworkBinding layoutError, @NonNull ProgressBar webPb,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.layoutError = layoutError;
    this.webPb = webPb;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view; the view is added below only on request, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_custom_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomWebBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the first missing view; if
    // web_pb is absent, the message names web_pb and web_view is never checked.
    missingId: {
      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      AppBaseLayoutNoNetworkBinding binding_layoutError = AppBaseLayoutNoNetworkBinding.bind(layoutError);

      id = R.id.web_pb;
      ProgressBar webPb = ViewBindings.findChildViewById(rootView, id);
      if (webPb == null) {
        break missingId;
      }

      id = R.id.web_view;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails with
      // ClassCastException.
      return new ViewCustomWebBinding((FrameLayout) rootView, binding_layoutError, webPb, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
