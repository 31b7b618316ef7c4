/*
 * Binds the app_base_window_confirm layout, a LinearLayout root holding a title, a message, and
 * cancel and confirm RoundTextViews. Inflation builds the tree, and bind resolves the four
 * children by id in field order, stopping at the first one absent. Since the constructor is
 * private, bind is the only path to an instance, and every returned instance has all four views.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;
import com.pelredex.common.ui.round.RoundTextView;

public final class AppBaseWindowConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancelButton and confirmButton share the RoundTextView type, so swapping their ids in the
   * layout would still bind without error.
   */
  @NonNull
  public final RoundTextView cancelButton;

  @NonNull
  public final RoundTextView confirmButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView windowTitle;

  private AppBaseWindowConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView cancelButton, @NonNull RoundTextView confirmButton,
      @NonNull TextView message, @NonNull TextView windowTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.message = message;
    this.windowTitle = windowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBaseWindowConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with no parent, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBaseWindowConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_base_window_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBaseWindowConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.cancel_button;
      RoundTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      RoundTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.windowTitle;
      TextView windowTitle = ViewBindings.findChildViewById(rootView, id);
      if (windowTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, after all four children were found.
      return new AppBaseWindowConfirmBinding((LinearLayout) rootView, cancelButton, confirmButton,
          message, windowTitle);
    }
    // For example, a layout lacking only windowTitle passes the first three checks and reaches
    // here with id set to R.id.windowTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
