/*
 * Gives typed access to the app_base_fragment_web_edit layout, a FrameLayout root containing a
 * GeckoView with the id geckoview. Both inflate overloads hand the inflated root to bind, which
 * requires that child and throws NullPointerException naming it when the lookup fails.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;

import org.mozilla.geckoview.GeckoView;

public final class AppBaseFragmentWebEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GeckoView geckoview;

  private AppBaseFragmentWebEditBinding(@NonNull FrameLayout rootView,
      @NonNull GeckoView geckoview) {
    this.rootView = rootView;
    this.geckoview = geckoview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBaseFragmentWebEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBaseFragmentWebEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflating with attach false, so bind always sees the
    // layout's own root, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.app_base_fragment_web_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBaseFragmentWebEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.geckoview;
      GeckoView geckoview = ViewBindings.findChildViewById(rootView, id);
      if (geckoview == null) {
        break missingId;
      }

      // The root is cast without a check, so a root other than FrameLayout raises
      // ClassCastException.
      return new AppBaseFragmentWebEditBinding((FrameLayout) rootView, geckoview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
