/*
 * Binds the window_upgrade_available layout: a ConstraintLayout root holding a
 * RoundConstraintLayout container, an icon, a title, a notification text, a confirm button and a
 * remind-later text. The inflate overloads create the tree and forward it to bind, and bind can
 * also take a view tree built elsewhere. Either way, the six required ids are resolved in a fixed
 * order, and the first missing one stops binding with a NullPointerException that names it.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;
import com.pelredex.common.ui.round.RoundConstraintLayout;
import com.pelredex.common.ui.round.RoundTextView;

public final class WindowUpgradeAvailableBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, while llContainer is a separate RoundConstraintLayout
   * found below it, so the rounded container and the root are different views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnConfirm;

  @NonNull
  public final AppCompatImageView ivNoti;

  @NonNull
  public final RoundConstraintLayout llContainer;

  @NonNull
  public final AppCompatTextView tvNewVersionTitle;

  @NonNull
  public final AppCompatTextView tvNotification;

  @NonNull
  public final AppCompatTextView tvRemindLater;

  private WindowUpgradeAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnConfirm, @NonNull AppCompatImageView ivNoti,
      @NonNull RoundConstraintLayout llContainer, @NonNull AppCompatTextView tvNewVersionTitle,
      @NonNull AppCompatTextView tvNotification, @NonNull AppCompatTextView tvRemindLater) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivNoti = ivNoti;
    this.llContainer = llContainer;
    this.tvNewVersionTitle = tvNewVersionTitle;
    this.tvNotification = tvNotification;
    this.tvRemindLater = tvRemindLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowUpgradeAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent with attachToParent false, so the returned
    // root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowUpgradeAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_upgrade_available, parent, false);
    // Adding happens here rather than in the inflater, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowUpgradeAvailableBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a missing tvNotification leaves id equal to
    // R.id.tvNotification, with only btnConfirm through tvNewVersionTitle checked so far.
    missingId: {
      id = R.id.btnConfirm;
      RoundTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivNoti;
      AppCompatImageView ivNoti = ViewBindings.findChildViewById(rootView, id);
      if (ivNoti == null) {
        break missingId;
      }

      id = R.id.llContainer;
      RoundConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvNewVersionTitle;
      AppCompatTextView tvNewVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionTitle == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      AppCompatTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvRemindLater;
      AppCompatTextView tvRemindLater = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindLater == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; subclasses pass, and other view types throw
      // ClassCastException.
      return new WindowUpgradeAvailableBinding((ConstraintLayout) rootView, btnConfirm, ivNoti,
          llContainer, tvNewVersionTitle, tvNotification, tvRemindLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
