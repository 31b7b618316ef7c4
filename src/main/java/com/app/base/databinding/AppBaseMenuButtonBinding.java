/*
 * Gives typed access to the app_base_menu_button layout, with the same field names and ids as the
 * app_base_menu binding: a LinearLayout root, menuImage and menuLabel. The inflate overloads
 * delegate to bind, which requires both children.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;

public final class AppBaseMenuButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView menuLabel;

  private AppBaseMenuButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuImage, @NonNull TextView menuLabel) {
    this.rootView = rootView;
    this.menuImage = menuImage;
    this.menuLabel = menuLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBaseMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBaseMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params and the view is added afterwards, so the returned
    // root is the inflated one and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.app_base_menu_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBaseMenuButtonBinding bind(@NonNull View rootView) {
    int id;
    // The image is resolved first, and a null at either step breaks out with id left on that view,
    // so a missing menuLabel yields a message ending in id/menuLabel.
    missingId: {
      id = R.id.menuImage;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menuLabel;
      TextView menuLabel = ViewBindings.findChildViewById(rootView, id);
      if (menuLabel == null) {
        break missingId;
      }

      return new AppBaseMenuButtonBinding((LinearLayout) rootView, menuImage, menuLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
