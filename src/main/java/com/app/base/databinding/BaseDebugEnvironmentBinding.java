/*
 * Binds the base_debug_environment layout: a LinearLayout root, a Button and a LinearLayoutCompat
 * container. Callers inflate through either overload or bind an existing view. bind checks the two
 * ids in a fixed order, so when both are absent the exception names the button's id, the first one
 * checked.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;

public final class BaseDebugEnvironmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button baseBtnDebugOneKeySwitch;

  @NonNull
  public final LinearLayoutCompat baseLlDebugHostContent;

  private BaseDebugEnvironmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button baseBtnDebugOneKeySwitch,
      @NonNull LinearLayoutCompat baseLlDebugHostContent) {
    this.rootView = rootView;
    this.baseBtnDebugOneKeySwitch = baseBtnDebugOneKeySwitch;
    this.baseLlDebugHostContent = baseLlDebugHostContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDebugEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDebugEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_debug_environment, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView; the inflate
    // call above never attaches by itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDebugEnvironmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.baseBtnDebugOneKeySwitch;
      Button baseBtnDebugOneKeySwitch = ViewBindings.findChildViewById(rootView, id);
      if (baseBtnDebugOneKeySwitch == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so on a break it still holds the id that was not
      // found.
      id = R.id.baseLlDebugHostContent;
      LinearLayoutCompat baseLlDebugHostContent = ViewBindings.findChildViewById(rootView, id);
      if (baseLlDebugHostContent == null) {
        break missingId;
      }

      return new BaseDebugEnvironmentBinding((LinearLayout) rootView, baseBtnDebugOneKeySwitch,
          baseLlDebugHostContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
