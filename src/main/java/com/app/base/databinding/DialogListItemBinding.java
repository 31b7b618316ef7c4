/*
 * Binds the dialog_list_item layout, a LinearLayout row that exposes its check box and text view.
 * inflate reads the layout and delegates to bind, which looks up both children and throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;

public final class DialogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDialogItem;

  @NonNull
  public final TextView tvDialogItem;

  private DialogListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDialogItem,
      @NonNull TextView tvDialogItem) {
    this.rootView = rootView;
    this.cbDialogItem = cbDialogItem;
    this.tvDialogItem = tvDialogItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row root rather than parent. When
    // attachToParent is true the row is added with parent.addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, and the labeled block is left at the first null, so id
      // points at that missing view when the message is built after the block.
      id = R.id.cbDialogItem;
      CheckBox cbDialogItem = ViewBindings.findChildViewById(rootView, id);
      if (cbDialogItem == null) {
        break missingId;
      }

      id = R.id.tvDialogItem;
      TextView tvDialogItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogItem == null) {
        break missingId;
      }

      return new DialogListItemBinding((LinearLayout) rootView, cbDialogItem, tvDialogItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
