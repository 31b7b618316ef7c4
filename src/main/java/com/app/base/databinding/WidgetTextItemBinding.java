/*
 * Binds four views of the widget_text_item layout: an arrow image, a divider line view, and
 * subtitle and title texts. This layout is inflated straight into a parent supplied by the caller,
 * and that parent becomes the binding's root, so there is no inflate overload without a parent.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;

public final class WidgetTextItemBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind, rather than a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView widgetTextItemIvArrow;

  @NonNull
  public final View widgetTextItemLine;

  @NonNull
  public final TextView widgetTextItemTvSubtitle;

  @NonNull
  public final TextView widgetTextItemTvTitle;

  private WidgetTextItemBinding(@NonNull View rootView,
      @NonNull ImageView widgetTextItemIvArrow, @NonNull View widgetTextItemLine,
      @NonNull TextView widgetTextItemTvSubtitle, @NonNull TextView widgetTextItemTvTitle) {
    this.rootView = rootView;
    this.widgetTextItemIvArrow = widgetTextItemIvArrow;
    this.widgetTextItemLine = widgetTextItemLine;
    this.widgetTextItemTvSubtitle = widgetTextItemTvSubtitle;
    this.widgetTextItemTvTitle = widgetTextItemTvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views need a parent to attach to; a null parent fails here with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind then searches
    // parent, so each call adds another set of these views to the same parent.
    inflater.inflate(R.layout.widget_text_item, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTextItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: arrow, line, subtitle, then title. The first absent id is the
    // one reported.
    missingId: {
      id = R.id.widgetTextItemIvArrow;
      ImageView widgetTextItemIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (widgetTextItemIvArrow == null) {
        break missingId;
      }

      id = R.id.widgetTextItemLine;
      View widgetTextItemLine = ViewBindings.findChildViewById(rootView, id);
      if (widgetTextItemLine == null) {
        break missingId;
      }

      id = R.id.widgetTextItemTvSubtitle;
      TextView widgetTextItemTvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTextItemTvSubtitle == null) {
        break missingId;
      }

      id = R.id.widgetTextItemTvTitle;
      TextView widgetTextItemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTextItemTvTitle == null) {
        break missingId;
      }

      return new WidgetTextItemBinding(rootView, widgetTextItemIvArrow, widgetTextItemLine,
          widgetTextItemTvSubtitle, widgetTextItemTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
