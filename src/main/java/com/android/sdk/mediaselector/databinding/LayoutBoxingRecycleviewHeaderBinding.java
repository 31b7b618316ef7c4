/*
 * Binds the list header layout: a RelativeLayout root holding one image. cameraLayout is the root
 * itself, and cameraImg is the only view looked up by ID. inflate always finishes in bind, which
 * fails with the missing view's resource name if camera_img is absent.
 */
package com.android.sdk.mediaselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.sdk.mediaselector.R;

public final class LayoutBoxingRecycleviewHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cameraImg;

  @NonNull
  public final RelativeLayout cameraLayout;

  private LayoutBoxingRecycleviewHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cameraImg, @NonNull RelativeLayout cameraLayout) {
    this.rootView = rootView;
    this.cameraImg = cameraImg;
    this.cameraLayout = cameraLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoxingRecycleviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoxingRecycleviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the header is attached afterwards only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_boxing_recycleview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoxingRecycleviewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // camera_img is the only required lookup, so it is the only ID this block can report as
    // missing.
    missingId: {
      id = R.id.camera_img;
      ImageView cameraImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg == null) {
        break missingId;
      }

      // The root doubles as cameraLayout, so both fields point to the same RelativeLayout; a root
      // of another type throws ClassCastException.
      RelativeLayout cameraLayout = (RelativeLayout) rootView;

      return new LayoutBoxingRecycleviewHeaderBinding((RelativeLayout) rootView, cameraImg,
          cameraLayout);
    }
    // Only reached when camera_img was not found, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
