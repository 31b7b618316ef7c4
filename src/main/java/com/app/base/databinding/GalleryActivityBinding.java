/*
 * Binds gallery_activity, a FrameLayout containing a Toolbar, a DragViewPager and an indicator
 * text view. inflate reads the layout and hands the root to bind. bind checks the three children
 * in that order and throws a NullPointerException naming the first one absent. No fields or
 * parameters here carry null annotations, yet bind never returns a binding with a null field.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.gallery.DragViewPager;
import com.app.base.R;

public final class GalleryActivityBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Toolbar commonGalleryToolbar;

  public final DragViewPager dragPager;

  public final TextView indicator;

  private GalleryActivityBinding(FrameLayout rootView, Toolbar commonGalleryToolbar,
      DragViewPager dragPager, TextView indicator) {
    this.rootView = rootView;
    this.commonGalleryToolbar = commonGalleryToolbar;
    this.dragPager = dragPager;
    this.indicator = indicator;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static GalleryActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root rather than parent. The root
    // joins parent only through the addView below when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.gallery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.commonGalleryToolbar;
      Toolbar commonGalleryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonGalleryToolbar == null) {
        break missingId;
      }

      id = R.id.dragPager;
      DragViewPager dragPager = ViewBindings.findChildViewById(rootView, id);
      if (dragPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the cast requires the root element
      // to be a FrameLayout.
      return new GalleryActivityBinding((FrameLayout) rootView, commonGalleryToolbar, dragPager,
          indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
