/*
 * Binds the app_base_web_fragment layout: a LinearLayout root with a title bar, a nested error
 * layout, a FrameLayout, a progress bar and a LollipopFixedWebView. The inflate overloads create
 * the tree and hand it to bind. bind resolves the children in order and wraps the error view in
 * its own AppBaseLayoutNoNetworkBinding. The returned instance therefore reaches the error layout
 * through the nested binding in layoutError rather than through a plain View.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;
import com.app.base.widget.AppTitleLayout;
import com.pelredex.common.ui.compat.LollipopFixedWebView;

public final class AppBaseWebFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTitleLayout atlWebRulesTitle;

  /**
   * Held as a binding object built from the view with id layout_error, so callers go through it to
   * reach that layout's views.
   */
  @NonNull
  public final AppBaseLayoutNoNetworkBinding layoutError;

  @NonNull
  public final FrameLayout webFlCustom;

  @NonNull
  public final ProgressBar webPb;

  @NonNull
  public final LollipopFixedWebView webView;

  private AppBaseWebFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppTitleLayout atlWebRulesTitle, @NonNull AppBaseLayoutNoNetworkBinding layoutError,
      @NonNull FrameLayout webFlCustom, @NonNull ProgressBar webPb,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.atlWebRulesTitle = atlWebRulesTitle;
    this.layoutError = layoutError;
    this.webFlCustom = webFlCustom;
    this.webPb = webPb;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBaseWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBaseWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so the returned binding is the same whether or not a
    // parent is used.
    View root = inflater.inflate(R.layout.app_base_web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBaseWebFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.atlWebRulesTitle;
      AppTitleLayout atlWebRulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (atlWebRulesTitle == null) {
        break missingId;
      }

      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // The nested bind runs before web_fl_custom, web_pb and web_view are checked, so anything it
      // throws propagates before those lookups happen.
      AppBaseLayoutNoNetworkBinding binding_layoutError = AppBaseLayoutNoNetworkBinding.bind(layoutError);

      id = R.id.web_fl_custom;
      FrameLayout webFlCustom = ViewBindings.findChildViewById(rootView, id);
      if (webFlCustom == null) {
        break missingId;
      }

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

      return new AppBaseWebFragmentBinding((LinearLayout) rootView, atlWebRulesTitle,
          binding_layoutError, webFlCustom, webPb, webView);
    }
    // As in the other steps, id still names the first missing view; a failure inside the nested
    // bind never reaches this line because it is thrown from that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
