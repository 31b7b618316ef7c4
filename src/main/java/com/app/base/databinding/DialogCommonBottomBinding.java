/*
 * Binds the dialog_common_bottom layout, which supplies a negative and a positive RoundTextView,
 * to a parent given by the caller. inflate adds the layout's views into that parent and then binds
 * the parent. The parent therefore becomes the binding's root and must contain both ids
 * afterwards.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;
import com.pelredex.common.ui.round.RoundTextView;

import java.util.Objects;

public final class DialogCommonBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundTextView tvDialogNegative;

  @NonNull
  public final RoundTextView tvDialogPositive;

  private DialogCommonBottomBinding(@NonNull View rootView,
      @NonNull RoundTextView tvDialogNegative, @NonNull RoundTextView tvDialogPositive) {
    this.rootView = rootView;
    this.tvDialogNegative = tvDialogNegative;
    this.tvDialogPositive = tvDialogPositive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This two-argument inflate is the only one, so the layout must be inflated into an existing
   * parent.
   */
  @NonNull
  public static DialogCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this inflate overload attaches the layout's views inside parent.
    inflater.inflate(R.layout.dialog_common_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogCommonBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvDialogNegative;
      RoundTextView tvDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNegative == null) {
        break missingId;
      }

      id = R.id.tvDialogPositive;
      RoundTextView tvDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPositive == null) {
        break missingId;
      }

      // No cast: rootView is stored as a plain View, matching whatever parent was given.
      return new DialogCommonBottomBinding(rootView, tvDialogNegative, tvDialogPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
