/*
 * Binds the base_empty_search layout, a LinearLayout root with a single retry Button reachable as
 * baseRetryBtn. Inflation and binding follow one path: inflate builds the tree, then bind resolves
 * base_retry_btn and builds the binding, or throws if the button is missing.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;

public final class BaseEmptySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button baseRetryBtn;

  private BaseEmptySearchBinding(@NonNull LinearLayout rootView, @NonNull Button baseRetryBtn) {
    this.rootView = rootView;
    this.baseRetryBtn = baseRetryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseEmptySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The layout id is base_retry_btn in snake case while the field is baseRetryBtn; renaming
      // the id in the layout requires changing this reference.
      id = R.id.base_retry_btn;
      Button baseRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (baseRetryBtn == null) {
        break missingId;
      }

      // Only reached when the button exists; the binding is constructed after every lookup
      // succeeds.
      return new BaseEmptySearchBinding((LinearLayout) rootView, baseRetryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
