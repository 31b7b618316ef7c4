/*
 * Binds the empty-state layout, whose root is a single TextView. emptyTxt and the root are the
 * same object. inflate always ends in bind, which only rejects a null view and casts it.
 */
package com.android.sdk.mediaselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.sdk.mediaselector.R;

public final class LayoutBoxingEmptyTxtBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView emptyTxt;

  private LayoutBoxingEmptyTxtBinding(@NonNull TextView rootView, @NonNull TextView emptyTxt) {
    this.rootView = rootView;
    this.emptyTxt = emptyTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoxingEmptyTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoxingEmptyTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; when attachToParent is true, the parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_boxing_empty_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoxingEmptyTxtBinding bind(@NonNull View rootView) {
    // bind looks up no children, so without this check a null root would be cast and stored as
    // null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a TextView root; any other view type throws ClassCastException.
    TextView emptyTxt = (TextView) rootView;

    return new LayoutBoxingEmptyTxtBinding((TextView) rootView, emptyTxt);
  }
}
