/*
 * Binds the two views of the app_base_scan_view layout, an ImageView and a DecoratedBarcodeView,
 * to a caller-supplied container. inflate adds the layout's views straight into parent and then
 * binds parent itself. As a result, getRoot returns the caller's ViewGroup rather than a view
 * taken from the layout. bind looks up both children under that root and throws on the first that
 * is missing.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.base.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.Objects;

public final class AppBaseScanViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivScanBar;

  @NonNull
  public final DecoratedBarcodeView viewDecoratedBarcode;

  private AppBaseScanViewBinding(@NonNull View rootView, @NonNull ImageView ivScanBar,
      @NonNull DecoratedBarcodeView viewDecoratedBarcode) {
    this.rootView = rootView;
    this.ivScanBar = ivScanBar;
    this.viewDecoratedBarcode = viewDecoratedBarcode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBaseScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the two-argument inflate attaches into parent and bind then uses
    // parent as its root; a null parent throws NullPointerException with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.app_base_scan_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AppBaseScanViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.ivScanBar;
      ImageView ivScanBar = ViewBindings.findChildViewById(rootView, id);
      if (ivScanBar == null) {
        break missingId;
      }

      id = R.id.viewDecoratedBarcode;
      DecoratedBarcodeView viewDecoratedBarcode = ViewBindings.findChildViewById(rootView, id);
      if (viewDecoratedBarcode == null) {
        break missingId;
      }

      return new AppBaseScanViewBinding(rootView, ivScanBar, viewDecoratedBarcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
