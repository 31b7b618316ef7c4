/*
 * Binds the app_base_popup_create_folder layout, a ConstraintLayout root containing a completion
 * button, a TextInputLayout, an EditText, two plain Views, a SwitchButton and several TextViews.
 * Inflation produces the tree, and bind walks nine required ids in a fixed order. It leaves at the
 * first missing id and reports it by resource name. Only after all nine are found does the private
 * constructor run, so every public field of a returned instance refers to a found view.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;
import com.pelredex.common.ui.text.TextInputLayout;
import com.kyleduo.switchbutton.SwitchButton;

public final class AppBasePopupCreateFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final TextInputLayout folderTil;

  /**
   * Resolved by its own id from rootView rather than through folderTil.
   */
  @NonNull
  public final EditText inputView;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView nameFolder;

  @NonNull
  public final SwitchButton switchBox;

  @NonNull
  public final TextView titleVisibility;

  @NonNull
  public final TextView tvTitle;

  private AppBasePopupCreateFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnComplete, @NonNull TextInputLayout folderTil, @NonNull EditText inputView,
      @NonNull View line, @NonNull View line1, @NonNull TextView nameFolder,
      @NonNull SwitchButton switchBox, @NonNull TextView titleVisibility,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.folderTil = folderTil;
    this.inputView = inputView;
    this.line = line;
    this.line1 = line1;
    this.nameFolder = nameFolder;
    this.switchBox = switchBox;
    this.titleVisibility = titleVisibility;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBasePopupCreateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBasePopupCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_base_popup_create_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so attaching does not change
    // which views are found.
    return bind(root);
  }

  @NonNull
  public static AppBasePopupCreateFolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Each step stores the id before searching, so at a break id names exactly the view that was
    // not found; the lookups run in field order, btnComplete first and tvTitle last.
    missingId: {
      id = R.id.btnComplete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.folderTil;
      TextInputLayout folderTil = ViewBindings.findChildViewById(rootView, id);
      if (folderTil == null) {
        break missingId;
      }

      id = R.id.inputView;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.name_folder;
      TextView nameFolder = ViewBindings.findChildViewById(rootView, id);
      if (nameFolder == null) {
        break missingId;
      }

      id = R.id.switchBox;
      SwitchButton switchBox = ViewBindings.findChildViewById(rootView, id);
      if (switchBox == null) {
        break missingId;
      }

      id = R.id.title_visibility;
      TextView titleVisibility = ViewBindings.findChildViewById(rootView, id);
      if (titleVisibility == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine children are non-null here, and the cast requires the layout root to be a
      // ConstraintLayout or ClassCastException is thrown.
      return new AppBasePopupCreateFolderBinding((ConstraintLayout) rootView, btnComplete, folderTil,
          inputView, line, line1, nameFolder, switchBox, titleVisibility, tvTitle);
    }
    // If switchBox is the first view not found, the six earlier ids were found, the last two were
    // never searched, and the message names the switchBox resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
