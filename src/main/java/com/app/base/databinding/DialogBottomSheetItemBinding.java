/*
 * Binds the dialog_bottom_sheet_item layout, a FrameLayout root with a selection ImageView and an
 * action TextView. inflate produces the view tree, optionally attaches it, and hands it to bind.
 * bind finds ivSelection, then tvActionText, and builds an immutable binding only when both exist.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;

public final class DialogBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public and final, so callers read the view directly and the reference cannot be swapped after
   * construction.
   */
  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final TextView tvActionText;

  private DialogBottomSheetItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSelection, @NonNull TextView tvActionText) {
    this.rootView = rootView;
    this.ivSelection = ivSelection;
    this.tvActionText = tvActionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it; false stops the
    // inflater from attaching.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivSelection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.tvActionText;
      TextView tvActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionText == null) {
        break missingId;
      }

      return new DialogBottomSheetItemBinding((FrameLayout) rootView, ivSelection, tvActionText);
    }
    // When ivSelection is missing, id is still the ivSelection id here, so the message names it
    // even if tvActionText is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
