/*
 * Binds the fragmant_boxing_view layout. It has a LinearLayout root with OK and preview buttons, a
 * nested empty-text binding, a progress bar, a RecyclerView and a multi-picker frame. inflate
 * builds the layout and calls bind, which looks up each child by ID in a fixed order and then
 * constructs the binding. The empty-text child is wrapped in its own LayoutBoxingEmptyTxtBinding
 * rather than stored as a plain view. The container field and the root returned by getRoot are the
 * same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.sdk.mediaselector.R;

public final class FragmantBoxingViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button chooseOkBtn;

    @NonNull
    public final Button choosePreviewBtn;

    /**
     * Refers to the same LinearLayout as rootView, not a separate child.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Holds a nested binding built from the empty_txt view, not the view itself.
     */
    @NonNull
    public final LayoutBoxingEmptyTxtBinding emptyTxt;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final RecyclerView mediaRecycleview;

    @NonNull
    public final FrameLayout multiPickerLayout;

    private FragmantBoxingViewBinding(@NonNull LinearLayout rootView, @NonNull Button chooseOkBtn,
                                      @NonNull Button choosePreviewBtn, @NonNull LinearLayout container,
                                      @NonNull LayoutBoxingEmptyTxtBinding emptyTxt, @NonNull ProgressBar loading,
                                      @NonNull RecyclerView mediaRecycleview,
                                      @NonNull FrameLayout multiPickerLayout) {
        this.rootView = rootView;
        this.chooseOkBtn = chooseOkBtn;
        this.choosePreviewBtn = choosePreviewBtn;
        this.container = container;
        this.emptyTxt = emptyTxt;
        this.loading = loading;
        this.mediaRecycleview = mediaRecycleview;
        this.multiPickerLayout = multiPickerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmantBoxingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmantBoxingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes parent a source of layout parameters only. If attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragmant_boxing_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmantBoxingViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.choose_ok_btn;
            Button chooseOkBtn = ViewBindings.findChildViewById(rootView, id);
            if (chooseOkBtn == null) {
                break missingId;
            }

            id = R.id.choose_preview_btn;
            Button choosePreviewBtn = ViewBindings.findChildViewById(rootView, id);
            if (choosePreviewBtn == null) {
                break missingId;
            }

            // The root layout itself serves as the container
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.empty_txt;
            View emptyTxt = ViewBindings.findChildViewById(rootView, id);
            if (emptyTxt == null) {
                break missingId;
            }
            // The nested binding is created only after the empty_txt view is confirmed non-null.
            // Whatever checks LayoutBoxingEmptyTxtBinding.bind applies to that view run at this
            // point, before loading and the later views are looked up.
            LayoutBoxingEmptyTxtBinding binding_emptyTxt = LayoutBoxingEmptyTxtBinding.bind(emptyTxt);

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

            id = R.id.multi_picker_layout;
            FrameLayout multiPickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (multiPickerLayout == null) {
                break missingId;
            }

            // rootView is passed as the root and, through container, again as a field, so both
            // references point to one view.
            return new FragmantBoxingViewBinding((LinearLayout) rootView, chooseOkBtn,
                    choosePreviewBtn, container, binding_emptyTxt, loading, mediaRecycleview,
                    multiPickerLayout);
        }
        // id holds the first ID whose lookup returned null. For example, a missing
        // multi_picker_layout yields a message ending with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
