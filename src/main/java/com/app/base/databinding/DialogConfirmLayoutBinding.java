/*
 * Wraps one inflated dialog_confirm_layout tree and holds direct references to its check box,
 * bottom button area, scrolling message container, message text and title, so callers skip
 * repeated lookups. Either inflate overload reads the layout and hands the root to bind; bind can
 * also be called on a tree inflated elsewhere. bind finds each required child by ID and builds the
 * instance. A missing child stops construction with a NullPointerException naming that ID, so a
 * returned binding always has all five references set.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;
import com.app.base.widget.dialog.DialogBottomLayout;
import com.pelredex.common.ui.round.RoundLinearLayout;

public final class DialogConfirmLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, the same view passed to bind, cast to RoundLinearLayout; bind fails with
   * ClassCastException if the layout's root element is of another type.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final CheckBox cbConfirmDialogCheckBox;

  @NonNull
  public final DialogBottomLayout dblDialogBottom;

  @NonNull
  public final ScrollView svConfirmDialogMessage;

  @NonNull
  public final TextView tvConfirmDialogMessage;

  @NonNull
  public final TextView tvConfirmDialogTitle;

  private DialogConfirmLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull CheckBox cbConfirmDialogCheckBox, @NonNull DialogBottomLayout dblDialogBottom,
      @NonNull ScrollView svConfirmDialogMessage, @NonNull TextView tvConfirmDialogMessage,
      @NonNull TextView tvConfirmDialogTitle) {
    this.rootView = rootView;
    this.cbConfirmDialogCheckBox = cbConfirmDialogCheckBox;
    this.dblDialogBottom = dblDialogBottom;
    this.svConfirmDialogMessage = svConfirmDialogMessage;
    this.tvConfirmDialogMessage = tvConfirmDialogMessage;
    this.tvConfirmDialogTitle = tvConfirmDialogTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params while
    // the call still returns the layout's own root, which bind needs. Attaching is done by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still holds the first ID that was
      // not found. For example, if the check box exists but dblDialogBottom does not, the
      // exception names dblDialogBottom.
      id = R.id.cbConfirmDialogCheckBox;
      CheckBox cbConfirmDialogCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmDialogCheckBox == null) {
        break missingId;
      }

      id = R.id.dblDialogBottom;
      DialogBottomLayout dblDialogBottom = ViewBindings.findChildViewById(rootView, id);
      if (dblDialogBottom == null) {
        break missingId;
      }

      id = R.id.svConfirmDialogMessage;
      ScrollView svConfirmDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (svConfirmDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvConfirmDialogMessage;
      TextView tvConfirmDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvConfirmDialogTitle;
      TextView tvConfirmDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDialogTitle == null) {
        break missingId;
      }

      return new DialogConfirmLayoutBinding((RoundLinearLayout) rootView, cbConfirmDialogCheckBox,
          dblDialogBottom, svConfirmDialogMessage, tvConfirmDialogMessage, tvConfirmDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
