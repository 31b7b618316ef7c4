/*
 * Binds the base_dialog_post_result layout: a RelativeLayout root holding an ImageView for the
 * result and a TextView for a waiting tip. The one-argument inflate delegates with a null parent
 * and no attaching. The three-argument form inflates, optionally adds the root to the parent, then
 * calls bind. bind can also be used on a view that is already inflated.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;

public final class BaseDialogPostResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDialogResult;

  @NonNull
  public final TextView tvDialogWaitingTip;

  private BaseDialogPostResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDialogResult, @NonNull TextView tvDialogWaitingTip) {
    this.rootView = rootView;
    this.ivDialogResult = ivDialogResult;
    this.tvDialogWaitingTip = tvDialogWaitingTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogPostResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogPostResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater returns the layout's own root rather than the
    // parent; the binding must wrap that root.
    View root = inflater.inflate(R.layout.base_dialog_post_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogPostResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivDialogResult;
      ImageView ivDialogResult = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogResult == null) {
        break missingId;
      }

      // Checked after ivDialogResult, so if both views are missing the exception reports
      // ivDialogResult.
      id = R.id.tvDialogWaitingTip;
      TextView tvDialogWaitingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogWaitingTip == null) {
        break missingId;
      }

      return new BaseDialogPostResultBinding((RelativeLayout) rootView, ivDialogResult,
          tvDialogWaitingTip);
    }
    // Turns the numeric id into its full package:type/name resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
