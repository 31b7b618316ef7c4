/*
 * Binds the app_window_arrow layout, an ArrowLayout root containing one TextView named text.
 * inflate creates the view tree and hands its root to bind. bind resolves the text view by id and
 * wraps both views in an immutable binding, or throws a NullPointerException naming the id if the
 * view is absent.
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
import com.app.base.widget.view.ArrowLayout;

public final class AppWindowArrowBinding implements ViewBinding {
  @NonNull
  private final ArrowLayout rootView;

  @NonNull
  public final TextView text;

  private AppWindowArrowBinding(@NonNull ArrowLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ArrowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWindowArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWindowArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_window_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWindowArrowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when text was found; the root must be an ArrowLayout or the cast fails.
      return new AppWindowArrowBinding((ArrowLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
