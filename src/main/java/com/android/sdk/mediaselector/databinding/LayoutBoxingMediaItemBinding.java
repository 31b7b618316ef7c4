/*
 * Binds the media grid cell's seven child views. Unlike the other bindings, inflate requires a
 * parent and adds the layout's children directly into it. The parent then becomes the binding's
 * root, and bind searches that parent for the seven IDs in a fixed order. A bound view of any type
 * can serve as root, so the caller's container is kept as a plain View.
 */
package com.android.sdk.mediaselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.sdk.mediaselector.R;

public final class LayoutBoxingMediaItemBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the caller's parent container, not a view
   * from the layout file.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View mediaFontLayout;

  @NonNull
  public final ImageView mediaItem;

  @NonNull
  public final FrameLayout mediaItemCheck;

  @NonNull
  public final TextView mediaItemCheckTxt;

  @NonNull
  public final TextView videoDurationTxt;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final TextView videoSizeTxt;

  /**
   * The caller's view becomes the root as it is, with no cast, so any View type is accepted.
   */
  private LayoutBoxingMediaItemBinding(@NonNull View rootView, @NonNull View mediaFontLayout,
      @NonNull ImageView mediaItem, @NonNull FrameLayout mediaItemCheck,
      @NonNull TextView mediaItemCheckTxt, @NonNull TextView videoDurationTxt,
      @NonNull FrameLayout videoLayout, @NonNull TextView videoSizeTxt) {
    this.rootView = rootView;
    this.mediaFontLayout = mediaFontLayout;
    this.mediaItem = mediaItem;
    this.mediaItemCheck = mediaItemCheck;
    this.mediaItemCheckTxt = mediaItemCheckTxt;
    this.videoDurationTxt = videoDurationTxt;
    this.videoLayout = videoLayout;
    this.videoSizeTxt = videoSizeTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, because the layout's views can only exist inside an existing
   * container.
   */
  @NonNull
  public static LayoutBoxingMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the two-argument inflate below attaches into parent and bind then
    // searches it; a null parent could not provide either.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the layout's views to parent at once.
    // Calling it twice on one parent adds a second set of children.
    inflater.inflate(R.layout.layout_boxing_media_item, parent);
    // bind searches the parent rather than a returned root, because the inflated views now live
    // directly inside parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutBoxingMediaItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order media_font_layout, media_item, media_item_check,
    // media_item_check_txt, video_duration_txt, video_layout, video_size_txt. id is set before
    // each one, so for example a missing video_layout leaves id equal to R.id.video_layout when
    // the block is exited.
    missingId: {
      id = R.id.media_font_layout;
      View mediaFontLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaFontLayout == null) {
        break missingId;
      }

      id = R.id.media_item;
      ImageView mediaItem = ViewBindings.findChildViewById(rootView, id);
      if (mediaItem == null) {
        break missingId;
      }

      id = R.id.media_item_check;
      FrameLayout mediaItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemCheck == null) {
        break missingId;
      }

      id = R.id.media_item_check_txt;
      TextView mediaItemCheckTxt = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemCheckTxt == null) {
        break missingId;
      }

      id = R.id.video_duration_txt;
      TextView videoDurationTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTxt == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_size_txt;
      TextView videoSizeTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoSizeTxt == null) {
        break missingId;
      }

      // All seven views were found, so each field holds a non-null view under the same root.
      return new LayoutBoxingMediaItemBinding(rootView, mediaFontLayout, mediaItem, mediaItemCheck,
          mediaItemCheckTxt, videoDurationTxt, videoLayout, videoSizeTxt);
    }
    // Converts the first missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
