/*
 * Holds typed references to the views of the app_base_pick_dialog layout: a title, a confirm
 * button and a picker container under a RoundLinearLayout root. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child by id and only then constructs
 * the binding. bind may also be called on a tree inflated elsewhere. The private constructor is
 * the only place the fields are set, so every instance has all three children resolved.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;
import com.pelredex.common.ui.round.RoundLinearLayout;

public final class AppBasePickDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final FrameLayout pickerContainer;

  @NonNull
  public final TextView tvTitle;

  private AppBasePickDialogBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull FrameLayout pickerContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.pickerContainer = pickerContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBasePickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBasePickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build the root's layout params from it, while attach
    // stays false so adding happens only on request below.
    View root = inflater.inflate(R.layout.app_base_pick_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBasePickDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.pickerContainer;
      FrameLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppBasePickDialogBinding((RoundLinearLayout) rootView, btnConfirm,
          pickerContainer, tvTitle);
    }
    // If btn_confirm is found but pickerContainer is not, id still holds R.id.pickerContainer, so
    // the message names that resource and tvTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
