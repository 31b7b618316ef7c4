/*
 * Binds the camera_view layout. It has a ConstraintLayout root holding a status row, a
 * CaptureLayout, a FoucsView, three ImageViews for flash, photo and switch, and a VideoView
 * preview. The inflate overloads create the layout and hand it to bind. bind resolves all seven
 * children by ID, in field order, and passes them to the private constructor, so the public fields
 * are final and always non-null. Any child missing from the layout makes bind throw instead of
 * returning a partial binding.
 */
package com.android.sdk.mediaselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.sdk.mediaselector.R;
import com.android.sdk.mediaselector.camera.CaptureLayout;
import com.android.sdk.mediaselector.camera.FoucsView;

public final class CameraViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout cameraStatus;

    @NonNull
    public final CaptureLayout captureLayout;

    @NonNull
    public final FoucsView focusView;

    @NonNull
    public final ImageView imageFlash;

    @NonNull
    public final ImageView imagePhoto;

    @NonNull
    public final ImageView imageSwitch;

    @NonNull
    public final VideoView videoPreview;

    private CameraViewBinding(@NonNull ConstraintLayout rootView,
                              @NonNull LinearLayout cameraStatus, @NonNull CaptureLayout captureLayout,
                              @NonNull FoucsView focusView, @NonNull ImageView imageFlash,
                              @NonNull ImageView imagePhoto, @NonNull ImageView imageSwitch,
                              @NonNull VideoView videoPreview) {
        this.rootView = rootView;
        this.cameraStatus = cameraStatus;
        this.captureLayout = captureLayout;
        this.focusView = focusView;
        this.imageFlash = imageFlash;
        this.imagePhoto = imagePhoto;
        this.imageSwitch = imageSwitch;
        this.videoPreview = videoPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflated root gets matching layout parameters; it is
        // attached afterwards only when asked. Calling with attachToParent true and a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.camera_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraViewBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress through all seven checks: cameraStatus, capture_layout,
        // focus_view, image_flash, image_photo, image_switch, video_preview. The first null result
        // leaves the block with id set to that view's ID.
        missingId: {
            id = R.id.cameraStatus;
            LinearLayout cameraStatus = ViewBindings.findChildViewById(rootView, id);
            if (cameraStatus == null) {
                break missingId;
            }

            id = R.id.capture_layout;
            CaptureLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
            if (captureLayout == null) {
                break missingId;
            }

            id = R.id.focus_view;
            // The lookup result is typed by the variable, so if the view with this ID is not a
            // FoucsView, the assignment fails with ClassCastException instead of taking the
            // missing-view path.
            FoucsView focusView = ViewBindings.findChildViewById(rootView, id);
            if (focusView == null) {
                break missingId;
            }

            id = R.id.image_flash;
            ImageView imageFlash = ViewBindings.findChildViewById(rootView, id);
            if (imageFlash == null) {
                break missingId;
            }

            id = R.id.image_photo;
            ImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
            if (imagePhoto == null) {
                break missingId;
            }

            id = R.id.image_switch;
            ImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
            if (imageSwitch == null) {
                break missingId;
            }

            id = R.id.video_preview;
            VideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
            if (videoPreview == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The root cast still requires the
            // layout's root to be a ConstraintLayout.
            return new CameraViewBinding((ConstraintLayout) rootView, cameraStatus, captureLayout,
                    focusView, imageFlash, imagePhoto, imageSwitch, videoPreview);
        }
        // For example, if image_photo and video_preview are both missing, the loop of checks stops
        // at image_photo, so only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
