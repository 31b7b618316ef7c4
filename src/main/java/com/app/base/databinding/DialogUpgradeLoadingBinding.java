/*
 * Binds dialog_upgrade_loading, a ConstraintLayout with a ProgressBar and a text view. inflate
 * reads the layout and delegates to bind, which finds the progress bar and then the text view. The
 * first missing one is reported by resource name through a NullPointerException, and only a tree
 * with both produces a binding.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;

public final class DialogUpgradeLoadingBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the passed view to ConstraintLayout, so a tree with
   * another root type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar dialogUpgradePb;

  @NonNull
  public final TextView dialogUpgradeTv;

  private DialogUpgradeLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar dialogUpgradePb, @NonNull TextView dialogUpgradeTv) {
    this.rootView = rootView;
    this.dialogUpgradePb = dialogUpgradePb;
    this.dialogUpgradeTv = dialogUpgradeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // returning the root itself. attachToParent true then adds it and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_upgrade_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogUpgradePb;
      ProgressBar dialogUpgradePb = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpgradePb == null) {
        break missingId;
      }

      id = R.id.dialogUpgradeTv;
      TextView dialogUpgradeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpgradeTv == null) {
        break missingId;
      }

      return new DialogUpgradeLoadingBinding((ConstraintLayout) rootView, dialogUpgradePb,
          dialogUpgradeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
