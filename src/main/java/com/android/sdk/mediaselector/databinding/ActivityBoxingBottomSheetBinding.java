/*
 * Binds the activity_boxing_bottom_sheet layout, which has a CoordinatorLayout root with a
 * content_layout frame and a media_result image. inflate creates the layout and passes it to bind,
 * which resolves both children by ID and builds the binding only when both are present. A missing
 * child ends in a NullPointerException that names its resource.
 */
package com.android.sdk.mediaselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.sdk.mediaselector.R;

public final class ActivityBoxingBottomSheetBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final ImageView mediaResult;

    private ActivityBoxingBottomSheetBinding(@NonNull CoordinatorLayout rootView,
                                             @NonNull FrameLayout contentLayout, @NonNull ImageView mediaResult) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.mediaResult = mediaResult;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBoxingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBoxingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here. Attaching is a separate step, and it
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_boxing_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBoxingBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in order: content_layout, then media_result. The first one that fails
        // exits the block with id still set to that view's ID.
        missingId: {
            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.media_result;
            ImageView mediaResult = ViewBindings.findChildViewById(rootView, id);
            if (mediaResult == null) {
                break missingId;
            }

            // If the root view is not a CoordinatorLayout, this cast fails with ClassCastException
            // even though both children were found.
            return new ActivityBoxingBottomSheetBinding((CoordinatorLayout) rootView, contentLayout,
                    mediaResult);
        }
        // id holds only the failing ID, so when both views are missing the message names
        // content_layout alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
