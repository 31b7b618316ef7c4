/*
 * Gives typed access to the views of the activity_boxing layout: a LinearLayout root holding
 * content_layout, nav_top_bar and pick_album_txt. Both inflate overloads create the layout and
 * pass it to bind, which looks up each child by ID and either returns a fully filled binding or
 * throws. bind can also be called on a view that was inflated elsewhere.
 */
package com.android.sdk.mediaselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.sdk.mediaselector.R;

public final class ActivityBoxingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final Toolbar navTopBar;

    @NonNull
    public final TextView pickAlbumTxt;

    private ActivityBoxingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentLayout,
                                  @NonNull Toolbar navTopBar, @NonNull TextView pickAlbumTxt) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.navTopBar = navTopBar;
        this.pickAlbumTxt = pickAlbumTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBoxingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBoxingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that parent only supplies layout parameters; attaching
        // happens on the next line instead. If attachToParent is true, parent must not be null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_boxing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBoxingBinding bind(@NonNull View rootView) {
        int id;
        // Each check sets id before looking the view up, so a break leaves id naming the first
        // missing view; later IDs are not checked.
        missingId: {
            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.nav_top_bar;
            Toolbar navTopBar = ViewBindings.findChildViewById(rootView, id);
            if (navTopBar == null) {
                break missingId;
            }

            id = R.id.pick_album_txt;
            TextView pickAlbumTxt = ViewBindings.findChildViewById(rootView, id);
            if (pickAlbumTxt == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityBoxingBinding((LinearLayout) rootView, contentLayout, navTopBar,
                    pickAlbumTxt);
        }
        // For example, if content_layout is found but nav_top_bar is not, id is R.id.nav_top_bar
        // here and the message ends with its full resource name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
