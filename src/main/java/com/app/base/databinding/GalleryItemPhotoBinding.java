/*
 * Binds gallery_item_photo, a FrameLayout with two PhotoView instances, galleryIv and
 * galleryIvThumbnail, plus a ProgressBar. inflate reads the layout and passes it to bind. bind
 * requires all three children and throws a NullPointerException with the resource name of the
 * first missing one.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;

import uk.co.senab.photoview.PhotoView;

public final class GalleryItemPhotoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final PhotoView galleryIv;

  public final PhotoView galleryIvThumbnail;

  public final ProgressBar galleryPb;

  private GalleryItemPhotoBinding(FrameLayout rootView, PhotoView galleryIv,
      PhotoView galleryIvThumbnail, ProgressBar galleryPb) {
    this.rootView = rootView;
    this.galleryIv = galleryIv;
    this.galleryIvThumbnail = galleryIvThumbnail;
    this.galleryPb = galleryPb;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static GalleryItemPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view. parent only contributes
    // layout params unless attachToParent adds the root to it, and then parent must be non-null.
    View root = inflater.inflate(R.layout.gallery_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryItemPhotoBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so the labeled break leaves it on the failing view. With
      // galleryIvThumbnail absent, id is R.id.galleryIvThumbnail and galleryPb is not searched.
      id = R.id.galleryIv;
      PhotoView galleryIv = ViewBindings.findChildViewById(rootView, id);
      if (galleryIv == null) {
        break missingId;
      }

      id = R.id.galleryIvThumbnail;
      PhotoView galleryIvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (galleryIvThumbnail == null) {
        break missingId;
      }

      id = R.id.galleryPb;
      ProgressBar galleryPb = ViewBindings.findChildViewById(rootView, id);
      if (galleryPb == null) {
        break missingId;
      }

      return new GalleryItemPhotoBinding((FrameLayout) rootView, galleryIv, galleryIvThumbnail,
          galleryPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
