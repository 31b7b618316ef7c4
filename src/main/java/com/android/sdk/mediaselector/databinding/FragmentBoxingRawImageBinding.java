/*
 * Binds the fragment_boxing_raw_image layout, which has a FrameLayout root with a progress bar and
 * a PhotoView. The inflate overloads create the view tree and call bind. bind resolves both
 * children by ID and returns a binding whose fields are all non-null, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.android.sdk.mediaselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.sdk.mediaselector.R;

import uk.co.senab.photoview.PhotoView;

public final class FragmentBoxingRawImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final PhotoView photoView;

    private FragmentBoxingRawImageBinding(@NonNull FrameLayout rootView,
                                          @NonNull ProgressBar loading, @NonNull PhotoView photoView) {
        this.rootView = rootView;
        this.loading = loading;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBoxingRawImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBoxingRawImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so that parent only shapes layout parameters. With attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_boxing_raw_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBoxingRawImageBinding bind(@NonNull View rootView) {
        int id;
        // loading is checked before photo_view. If both are missing, only loading is reported,
        // because the block exits at the first null.
        missingId: {
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.photo_view;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // The FrameLayout cast fails with ClassCastException if the layout's root has another
            // type.
            return new FragmentBoxingRawImageBinding((FrameLayout) rootView, loading, photoView);
        }
        // For example, a layout without photo_view produces a message ending with the full
        // resource name of photo_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
