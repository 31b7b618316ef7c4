/*
 * Holds the views of dialog_list_layout: a title, a RecyclerView for the list content and the
 * bottom button area, all under a RoundLinearLayout root. Both inflate overloads end in bind,
 * which requires all three children. A binding is returned only when each child was found;
 * otherwise a NullPointerException carries the missing view's resource name.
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
import com.app.base.widget.dialog.DialogBottomLayout;
import com.pelredex.common.ui.round.RoundLinearLayout;

public final class DialogListLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final DialogBottomLayout dblListDialogBottom;

  @NonNull
  public final RecyclerView rvDialogListContent;

  @NonNull
  public final TextView tvListDialogTitle;

  private DialogListLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull DialogBottomLayout dblListDialogBottom,
      @NonNull RecyclerView rvDialogListContent, @NonNull TextView tvListDialogTitle) {
    this.rootView = rootView;
    this.dblListDialogBottom = dblListDialogBottom;
    this.rvDialogListContent = rvDialogListContent;
    this.tvListDialogTitle = tvListDialogTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot false makes inflate return the
    // layout root. attachToParent then decides whether the root is added to parent.
    View root = inflater.inflate(R.layout.dialog_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is bottom area, list, title. When several are absent, only the first in
      // this order is reported, since id is overwritten just before each lookup.
      id = R.id.dblListDialogBottom;
      DialogBottomLayout dblListDialogBottom = ViewBindings.findChildViewById(rootView, id);
      if (dblListDialogBottom == null) {
        break missingId;
      }

      id = R.id.rvDialogListContent;
      RecyclerView rvDialogListContent = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogListContent == null) {
        break missingId;
      }

      id = R.id.tvListDialogTitle;
      TextView tvListDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RoundLinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogListLayoutBinding((RoundLinearLayout) rootView, dblListDialogBottom,
          rvDialogListContent, tvListDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
