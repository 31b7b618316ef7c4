/*
 * Binds the dialog_comment layout: a RelativeLayout root and the message TextView inside it. The
 * root itself is also exposed as dialogCommentRelRoot, so getRoot and that field return the same
 * object. bind needs only one lookup, for the message, and throws naming its id when it is
 * missing.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view, not a child; bind sets it from rootView without any id lookup.
   */
  @NonNull
  public final RelativeLayout dialogCommentRelRoot;

  @NonNull
  public final TextView dialogCommentTvMessage;

  private DialogCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogCommentRelRoot, @NonNull TextView dialogCommentTvMessage) {
    this.rootView = rootView;
    this.dialogCommentRelRoot = dialogCommentRelRoot;
    this.dialogCommentTvMessage = dialogCommentTvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast without a lookup, so this step can never break out; a root that is not a
      // RelativeLayout throws ClassCastException here instead.
      RelativeLayout dialogCommentRelRoot = (RelativeLayout) rootView;

      id = R.id.dialogCommentTvMessage;
      TextView dialogCommentTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentTvMessage == null) {
        break missingId;
      }

      // The first and second arguments are the same rootView cast to RelativeLayout.
      return new DialogCommentBinding((RelativeLayout) rootView, dialogCommentRelRoot,
          dialogCommentTvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
