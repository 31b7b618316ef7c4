/*
 * Binds the base_fragment_debug layout, a LinearLayout root with four Buttons, into one object
 * with a field per button. bind looks the buttons up in the order debug_login_mode,
 * debug_open_ue_tool, debug_restart, debug_switch and stops at the first one that is absent. The
 * binding is built only when all four are found, so a returned instance never holds a null field.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;

public final class BaseFragmentDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button debugLoginMode;

  @NonNull
  public final Button debugOpenUeTool;

  @NonNull
  public final Button debugRestart;

  @NonNull
  public final Button debugSwitch;

  /**
   * Private; instances come only from bind, which makes sure each argument is non-null.
   */
  private BaseFragmentDebugBinding(@NonNull LinearLayout rootView, @NonNull Button debugLoginMode,
      @NonNull Button debugOpenUeTool, @NonNull Button debugRestart, @NonNull Button debugSwitch) {
    this.rootView = rootView;
    this.debugLoginMode = debugLoginMode;
    this.debugOpenUeTool = debugOpenUeTool;
    this.debugRestart = debugRestart;
    this.debugSwitch = debugSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_fragment_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentDebugBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if debug_restart and debug_switch are both absent, the first two lookups succeed.
      // id then becomes debug_restart, the break fires there, and the exception names
      // debug_restart.
      id = R.id.debug_login_mode;
      Button debugLoginMode = ViewBindings.findChildViewById(rootView, id);
      if (debugLoginMode == null) {
        break missingId;
      }

      id = R.id.debug_open_ue_tool;
      Button debugOpenUeTool = ViewBindings.findChildViewById(rootView, id);
      if (debugOpenUeTool == null) {
        break missingId;
      }

      id = R.id.debug_restart;
      Button debugRestart = ViewBindings.findChildViewById(rootView, id);
      if (debugRestart == null) {
        break missingId;
      }

      id = R.id.debug_switch;
      Button debugSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugSwitch == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a root of another type fails with
      // ClassCastException even if all four buttons were found.
      return new BaseFragmentDebugBinding((LinearLayout) rootView, debugLoginMode, debugOpenUeTool,
          debugRestart, debugSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
