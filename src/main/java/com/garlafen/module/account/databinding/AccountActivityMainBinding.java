/*
 * Binds the account_activity_main layout to typed fields: the root ConstraintLayout and the
 * flContainer FrameLayout. inflate() creates the view tree without attaching it, optionally adds
 * the root to a parent, then hands it to bind(). bind() finds flContainer by ID and throws a
 * NullPointerException naming the resource if it is absent.
 */
package com.garlafen.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.module.account.R;

public final class AccountActivityMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout flContainer;

  private AccountActivityMainBinding(ConstraintLayout rootView,
      FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AccountActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccountActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.account_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountActivityMainBinding bind(View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with
      // ClassCastException.
      return new AccountActivityMainBinding((ConstraintLayout) rootView, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
