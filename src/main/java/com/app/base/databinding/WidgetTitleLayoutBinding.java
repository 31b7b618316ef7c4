/*
 * Binds the widget_title_layout views into a parent supplied by the caller and exposes the single
 * cutting-line view. With only one required id, bind checks it directly and throws at once when it
 * is absent.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;

public final class WidgetTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View widgetAppTitleCuttingLine;

  private WidgetTitleLayoutBinding(@NonNull View rootView,
      @NonNull View widgetAppTitleCuttingLine) {
    this.rootView = rootView;
    this.widgetAppTitleCuttingLine = widgetAppTitleCuttingLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater itself attaches the views to parent, and parent, not a new view, becomes the
    // root that getRoot returns.
    inflater.inflate(R.layout.widget_title_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTitleLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.widgetAppTitleCuttingLine;
    View widgetAppTitleCuttingLine = ViewBindings.findChildViewById(rootView, id);
    if (widgetAppTitleCuttingLine == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WidgetTitleLayoutBinding(rootView, widgetAppTitleCuttingLine);
  }
}
