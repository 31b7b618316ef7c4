/*
 * Binds dialog_tips, a QMUIRoundFrameLayout root containing a single tip text view. inflate reads
 * the layout and passes it to bind. bind requires that text view and otherwise throws a
 * NullPointerException with its resource name.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundFrameLayout rootView;

  @NonNull
  public final TextView tvDialogSucceedTip;

  private DialogTipsBinding(@NonNull QMUIRoundFrameLayout rootView,
      @NonNull TextView tvDialogSucceedTip) {
    this.rootView = rootView;
    this.tvDialogSucceedTip = tvDialogSucceedTip;
  }

  @Override
  @NonNull
  public QMUIRoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root. The root is attached afterward
    // only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDialogSucceedTip;
      TextView tvDialogSucceedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSucceedTip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a view whose type is not
      // QMUIRoundFrameLayout.
      return new DialogTipsBinding((QMUIRoundFrameLayout) rootView, tvDialogSucceedTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
