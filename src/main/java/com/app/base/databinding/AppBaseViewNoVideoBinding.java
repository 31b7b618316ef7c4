/*
 * Binds the app_base_view_no_video layout, a NestedScrollView root with a retry button and a retry
 * icon. The inflate overloads create the tree and delegate to bind. bind finds the button and then
 * the icon by id, and it constructs the binding only when both exist.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;

public final class AppBaseViewNoVideoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The lookup result is assigned to this declared type, so a view of another class under
   * base_retry_btn makes bind throw ClassCastException at that assignment.
   */
  @NonNull
  public final AppCompatButton baseRetryBtn;

  @NonNull
  public final AppCompatImageView baseRetryIcon;

  private AppBaseViewNoVideoBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton baseRetryBtn, @NonNull AppCompatImageView baseRetryIcon) {
    this.rootView = rootView;
    this.baseRetryBtn = baseRetryBtn;
    this.baseRetryIcon = baseRetryIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBaseViewNoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBaseViewNoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.app_base_view_no_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBaseViewNoVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.base_retry_btn;
      AppCompatButton baseRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (baseRetryBtn == null) {
        break missingId;
      }

      id = R.id.base_retry_icon;
      AppCompatImageView baseRetryIcon = ViewBindings.findChildViewById(rootView, id);
      if (baseRetryIcon == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; the cast comes after both lookups, so a missing child
      // is reported before a wrong root type.
      return new AppBaseViewNoVideoBinding((NestedScrollView) rootView, baseRetryBtn, baseRetryIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
