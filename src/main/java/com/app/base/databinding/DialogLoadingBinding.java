/*
 * Binds dialog_loading, whose LinearLayout root holds one text view for the loading message.
 * inflate reads the layout and passes the root to bind. bind requires that text view and throws a
 * NullPointerException naming its ID if it is absent.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadingDialogInfo;

  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoadingDialogInfo) {
    this.rootView = rootView;
    this.tvLoadingDialogInfo = tvLoadingDialogInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false. The root is added to
    // parent only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLoadingDialogInfo;
      TextView tvLoadingDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDialogInfo == null) {
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayout) rootView, tvLoadingDialogInfo);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
