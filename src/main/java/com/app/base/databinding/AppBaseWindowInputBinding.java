/*
 * Binds the app_base_window_input layout: a LinearLayout root with a confirm RoundTextView, a
 * TextInputLayout and an EditText. The inflate overloads create the tree and call bind, which
 * resolves confirm_button, inputLayout and inputView in that order. It aborts with the first
 * missing id's resource name. The confirm window binding also looks up confirm_button, but each
 * binding searches only under its own root, so the two do not conflict.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;
import com.pelredex.common.ui.round.RoundTextView;
import com.pelredex.common.ui.text.TextInputLayout;

public final class AppBaseWindowInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView confirmButton;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Resolved by its own id from the root rather than through inputLayout, so it must carry the
   * inputView id in the layout.
   */
  @NonNull
  public final EditText inputView;

  private AppBaseWindowInputBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView confirmButton, @NonNull TextInputLayout inputLayout,
      @NonNull EditText inputView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.inputLayout = inputLayout;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBaseWindowInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBaseWindowInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is a separate, optional step.
    View root = inflater.inflate(R.layout.app_base_window_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBaseWindowInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.confirm_button;
      RoundTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputView;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout and happens only after all three children are found.
      return new AppBaseWindowInputBinding((LinearLayout) rootView, confirmButton, inputLayout,
          inputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
