/*
 * Binds the fragment_boxing_bottom_sheet layout: a LinearLayout root with a nested empty-text
 * binding, a finish TextView, a progress bar and a RecyclerView. inflate creates the layout and
 * passes it to bind. bind finds each child by ID, wraps the empty_txt view in a
 * LayoutBoxingEmptyTxtBinding, and constructs the binding only when every child is present.
 */
package com.android.sdk.mediaselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.sdk.mediaselector.R;

public final class FragmentBoxingBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a nested binding made from the empty_txt view rather than the view itself.
     */
    @NonNull
    public final LayoutBoxingEmptyTxtBinding emptyTxt;

    @NonNull
    public final TextView finishTxt;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final RecyclerView mediaRecycleview;

    private FragmentBoxingBottomSheetBinding(@NonNull LinearLayout rootView,
                                             @NonNull LayoutBoxingEmptyTxtBinding emptyTxt, @NonNull TextView finishTxt,
                                             @NonNull ProgressBar loading, @NonNull RecyclerView mediaRecycleview) {
        this.rootView = rootView;
        this.emptyTxt = emptyTxt;
        this.finishTxt = finishTxt;
        this.loading = loading;
        this.mediaRecycleview = mediaRecycleview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBoxingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBoxingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent contributes only layout parameters during inflation; attaching is a separate
        // step. That step needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_boxing_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBoxingBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order empty_txt, finish_txt, loading, media_recycleview. id is
        // updated before each one, so a break carries the failing ID out of the block.
        missingId: {
            id = R.id.empty_txt;
            View emptyTxt = ViewBindings.findChildViewById(rootView, id);
            if (emptyTxt == null) {
                break missingId;
            }
            // This is built before finish_txt is checked. Any failure from
            // LayoutBoxingEmptyTxtBinding.bind surfaces here, ahead of a missing-view error for
            // the later children.
            LayoutBoxingEmptyTxtBinding binding_emptyTxt = LayoutBoxingEmptyTxtBinding.bind(emptyTxt);

            id = R.id.finish_txt;
            TextView finishTxt = ViewBindings.findChildViewById(rootView, id);
            if (finishTxt == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.media_recycleview;
            RecyclerView mediaRecycleview = ViewBindings.findChildViewById(rootView, id);
            if (mediaRecycleview == null) {
                break missingId;
            }

            // Reached only with all four children found. The root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new FragmentBoxingBottomSheetBinding((LinearLayout) rootView, binding_emptyTxt,
                    finishTxt, loading, mediaRecycleview);
        }
        // For example, if only media_recycleview is missing, the first three checks pass and the
        // message names media_recycleview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
