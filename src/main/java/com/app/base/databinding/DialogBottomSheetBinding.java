/*
 * Binds the dialog_bottom_sheet layout, whose root is a QMUIRoundLinearLayout containing a
 * RecyclerView of actions, a title TextView and a bottom action TextView. Both inflate overloads
 * end in bind, which looks up rvActions, tvActionSheetTitle and tvBottomAction in that order. The
 * first view not found stops the lookup, and its id is named in the thrown exception.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class DialogBottomSheetBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final RecyclerView rvActions;

  @NonNull
  public final TextView tvActionSheetTitle;

  @NonNull
  public final TextView tvBottomAction;

  private DialogBottomSheetBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull RecyclerView rvActions,
      @NonNull TextView tvActionSheetTitle,
      @NonNull TextView tvBottomAction) {
    this.rootView = rootView;
    this.rvActions = rvActions;
    this.tvActionSheetTitle = tvActionSheetTitle;
    this.tvBottomAction = tvBottomAction;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-supplied layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and a null parent, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvActions;
      // findChildViewById returns null when no child carries the id, and that null triggers the
      // break.
      RecyclerView rvActions = ViewBindings.findChildViewById(rootView, id);
      if (rvActions == null) {
        break missingId;
      }

      id = R.id.tvActionSheetTitle;
      TextView tvActionSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSheetTitle == null) {
        break missingId;
      }

      id = R.id.tvBottomAction;
      TextView tvBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAction == null) {
        break missingId;
      }

      // The root must be a QMUIRoundLinearLayout; the cast throws ClassCastException for any other
      // root type.
      return new DialogBottomSheetBinding((QMUIRoundLinearLayout) rootView, rvActions,
          tvActionSheetTitle, tvBottomAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
