/*
 * Binds the activity_boxing_view layout: a LinearLayout root with an OK button, an item-choose
 * frame, a progress bar, a toolbar and a HackyViewPager. The flow is the same as in the other
 * bindings. inflate builds the view tree and delegates to bind, and bind resolves all five
 * children by ID before calling the private constructor. A binding therefore never exists with a
 * null field.
 */
package com.android.sdk.mediaselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.sdk.mediaselector.R;
import com.bilibili.boxing_impl.view.HackyViewPager;

public final class ActivityBoxingViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button imageItemsOk;

    @NonNull
    public final FrameLayout itemChooseLayout;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final Toolbar navTopBar;

    @NonNull
    public final HackyViewPager pager;

    private ActivityBoxingViewBinding(@NonNull LinearLayout rootView,
                                      @NonNull Button imageItemsOk, @NonNull FrameLayout itemChooseLayout,
                                      @NonNull ProgressBar loading, @NonNull Toolbar navTopBar, @NonNull HackyViewPager pager) {
        this.rootView = rootView;
        this.imageItemsOk = imageItemsOk;
        this.itemChooseLayout = itemChooseLayout;
        this.loading = loading;
        this.navTopBar = navTopBar;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBoxingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBoxingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the layout's root take parent-specific
        // layout parameters. The later addView does the attaching, so attachToParent true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_boxing_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBoxingViewBinding bind(@NonNull View rootView) {
        int id;
        // The children are checked in the order image_items_ok, item_choose_layout, loading,
        // nav_top_bar, pager. Leaving the labelled block early skips the constructor, and id keeps
        // the ID that failed.
        missingId: {
            id = R.id.image_items_ok;
            Button imageItemsOk = ViewBindings.findChildViewById(rootView, id);
            if (imageItemsOk == null) {
                break missingId;
            }

            id = R.id.item_choose_layout;
            FrameLayout itemChooseLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemChooseLayout == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.nav_top_bar;
            Toolbar navTopBar = ViewBindings.findChildViewById(rootView, id);
            if (navTopBar == null) {
                break missingId;
            }

            id = R.id.pager;
            HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root is cast only after every child has been found. A root that is not a
            // LinearLayout therefore throws ClassCastException rather than the missing-view error.
            return new ActivityBoxingViewBinding((LinearLayout) rootView, imageItemsOk,
                    itemChooseLayout, loading, navTopBar, pager);
        }
        // For example, if the first three views are found and nav_top_bar is absent, the exception
        // message ends with the resource name of nav_top_bar, and pager is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
