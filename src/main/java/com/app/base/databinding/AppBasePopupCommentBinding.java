/*
 * Binds the app_base_popup_comment layout: a LinearLayout root holding a send button, a
 * MentionEditText for the comment, a nested LinearLayout and a RecyclerView. The inflate overloads
 * create the tree and delegate to bind. bind checks the four children in a fixed order and stops
 * at the first one it cannot find. Callers keep the returned instance to reach those views
 * directly, and getRoot returns the same LinearLayout that bind received.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;
import com.app.base.mention.edit.MentionEditText;
import com.pelredex.common.ui.round.RoundTextView;

public final class AppBasePopupCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnSend;

  @NonNull
  public final MentionEditText etComment;

  @NonNull
  public final LinearLayout llAlone;

  @NonNull
  public final RecyclerView rvRecentAt;

  private AppBasePopupCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnSend, @NonNull MentionEditText etComment,
      @NonNull LinearLayout llAlone, @NonNull RecyclerView rvRecentAt) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etComment = etComment;
    this.llAlone = llAlone;
    this.rvRecentAt = rvRecentAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBasePopupCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root, equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBasePopupCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_base_popup_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBasePopupCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.btnSend;
      RoundTextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etComment;
      MentionEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.llAlone;
      LinearLayout llAlone = ViewBindings.findChildViewById(rootView, id);
      if (llAlone == null) {
        break missingId;
      }

      id = R.id.rvRecentAt;
      RecyclerView rvRecentAt = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentAt == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here after all children were found.
      return new AppBasePopupCommentBinding((LinearLayout) rootView, btnSend, etComment, llAlone,
          rvRecentAt);
    }
    // getResourceName turns the int id back into its resource name, so the exception reports which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
