/*
 * Binds dialog_more_item, a RoundLinearLayout holding a title, content text, one positive and two
 * negative button texts, and a divider view. inflate reads the layout and hands its root to bind,
 * which looks up the six children in a fixed order. The first missing child ends the lookups and
 * is reported by resource name in a NullPointerException. The binding is built only when all six
 * are found.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;
import com.pelredex.common.ui.round.RoundLinearLayout;

public final class DialogMoreItemBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Held as a plain View, so callers reach only View methods such as visibility on it; bind still
   * requires it like the text views.
   */
  @NonNull
  public final View dialogItemDivider2;

  @NonNull
  public final TextView tvMoreDialogContent;

  @NonNull
  public final TextView tvMoreDialogTitle;

  @NonNull
  public final TextView tvNegativeBtn;

  @NonNull
  public final TextView tvNegativeBtn2;

  @NonNull
  public final TextView tvPositiveBtn;

  private DialogMoreItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull View dialogItemDivider2, @NonNull TextView tvMoreDialogContent,
      @NonNull TextView tvMoreDialogTitle, @NonNull TextView tvNegativeBtn,
      @NonNull TextView tvNegativeBtn2, @NonNull TextView tvPositiveBtn) {
    this.rootView = rootView;
    this.dialogItemDivider2 = dialogItemDivider2;
    this.tvMoreDialogContent = tvMoreDialogContent;
    this.tvMoreDialogTitle = tvMoreDialogTitle;
    this.tvNegativeBtn = tvNegativeBtn;
    this.tvNegativeBtn2 = tvNegativeBtn2;
    this.tvPositiveBtn = tvPositiveBtn;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root, which bind needs. parent only
    // supplies layout params unless attachToParent asks for parent.addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names the view that failed. For
      // example, if tvNegativeBtn2 is absent, the four earlier views are found, id equals
      // R.id.tvNegativeBtn2, and tvPositiveBtn is never searched.
      id = R.id.dialogItemDivider2;
      View dialogItemDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemDivider2 == null) {
        break missingId;
      }

      id = R.id.tvMoreDialogContent;
      TextView tvMoreDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDialogContent == null) {
        break missingId;
      }

      id = R.id.tvMoreDialogTitle;
      TextView tvMoreDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvNegativeBtn;
      TextView tvNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeBtn == null) {
        break missingId;
      }

      id = R.id.tvNegativeBtn2;
      TextView tvNegativeBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeBtn2 == null) {
        break missingId;
      }

      id = R.id.tvPositiveBtn;
      TextView tvPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveBtn == null) {
        break missingId;
      }

      return new DialogMoreItemBinding((RoundLinearLayout) rootView, dialogItemDivider2, tvMoreDialogContent,
          tvMoreDialogTitle, tvNegativeBtn, tvNegativeBtn2, tvPositiveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
