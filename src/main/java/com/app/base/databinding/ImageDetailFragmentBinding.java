/*
 * Binds image_detail_fragment, a FrameLayout whose only required child is a
 * SubsamplingScaleImageView. inflate reads the layout and passes the root to bind, which finds
 * that view or throws a NullPointerException naming its ID.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ImageDetailFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SubsamplingScaleImageView galleryImage;

  private ImageDetailFragmentBinding(FrameLayout rootView,
      SubsamplingScaleImageView galleryImage) {
    this.rootView = rootView;
    this.galleryImage = galleryImage;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImageDetailFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflated root comes back instead of parent. It is added to
    // parent only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.image_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageDetailFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.galleryImage;
      SubsamplingScaleImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      // The cast requires the root element to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ImageDetailFragmentBinding((FrameLayout) rootView, galleryImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
