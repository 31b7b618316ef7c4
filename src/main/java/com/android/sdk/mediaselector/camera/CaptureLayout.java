/*
 * Builds the camera controls in code inside a FrameLayout. A round capture button sits in the
 * middle, back and album buttons sit beside it, and a tip sits on top; cancel and confirm buttons
 * replace them once something has been taken. Pressing the capture button schedules mStartRecord
 * after 500 ms. Releasing before then takes a picture, and releasing after it ends the recording;
 * both are reported through CaptureListener. The owner calls startTypeBtnAnimator to offer cancel
 * or confirm. The cancel and confirm buttons call resetCaptureLayout before telling TypeListener,
 * which returns the layout to its capture state.
 */
package com.android.sdk.mediaselector.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.sdk.mediaselector.R;
import com.android.sdk.mediaselector.camera.listener.ClickListener;

/**
 * The camera's controls: a tap on the round button takes a picture, holding it records; then
 * cancel or confirm the result. Beside it, the left and right buttons of the screen and a tip.
 */
public class CaptureLayout extends FrameLayout {

    public interface CaptureListener {
        void takePictures();

        void recordStart();

        void recordEnd();
    }

    public interface TypeListener {
        void cancel();

        void confirm();
    }

    /**
     * Hold time before a press becomes a recording. A release at 300 ms takes a picture; by 700
     * ms, recordStart has already been called and the release ends the recording.
     */
    private static final long LONG_PRESS_MILLIS = 500;

    private final TextView mTip;
    private final View mCaptureButton;
    private final GradientDrawable mCaptureShape = new GradientDrawable();
    private final TextView mLeftButton;
    private final TextView mRightButton;
    private final TextView mCancelButton;
    private final TextView mConfirmButton;

    /**
     * Starts with both actions allowed; setButtonFeatures can limit it to pictures only or
     * recording only.
     */
    private int mButtonFeatures = JCameraView.BUTTON_STATE_BOTH;
    /**
     * True from mStartRecord until stopRecording or resetCaptureLayout.
     */
    private boolean mRecording;
    /**
     * Marks that the current press has already turned into a recording, so its release does not
     * also take a picture. It is cleared on every ACTION_DOWN.
     */
    private boolean mPressRecorded;
    private CaptureListener mCaptureListener;
    private TypeListener mTypeListener;
    private ClickListener mLeftClickListener;
    private ClickListener mRightClickListener;

    /**
     * Posted on this view's handler by a press and removed by its release, so it runs only when
     * the button is held past LONG_PRESS_MILLIS. The red fill marks the recording.
     */
    private final Runnable mStartRecord = () -> {
        mRecording = true;
        mPressRecorded = true;
        mCaptureShape.setColor(Color.RED);
        if (mCaptureListener != null) {
            mCaptureListener.recordStart();
        }
    };

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density rounded to whole pixels. At a density of 2.75 this gives 3, so the button is 216
        // px across with a 12 px ring.
        int dp = Math.round(getResources().getDisplayMetrics().density);

        // Text id 0 makes addText skip setText; the tip gets its text later through setTip.
        mTip = addText(0, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mLeftButton = addText(R.string.camera_back, Gravity.START | Gravity.CENTER_VERTICAL);
        mRightButton = addText(R.string.camera_album, Gravity.END | Gravity.CENTER_VERTICAL);
        mCancelButton = addText(R.string.camera_cancel, Gravity.START | Gravity.CENTER_VERTICAL);
        mConfirmButton = addText(R.string.camera_confirm, Gravity.END | Gravity.CENTER_VERTICAL);

        mCaptureShape.setShape(GradientDrawable.OVAL);
        mCaptureShape.setColor(Color.WHITE);
        mCaptureShape.setStroke(4 * dp, Color.LTGRAY);
        mCaptureButton = new View(context);
        mCaptureButton.setBackground(mCaptureShape);
        mCaptureButton.setContentDescription(context.getString(R.string.camera_capture));
        addView(mCaptureButton, new LayoutParams(72 * dp, 72 * dp, Gravity.CENTER));

        mLeftButton.setOnClickListener(v -> {
            if (mLeftClickListener != null) mLeftClickListener.onClick();
        });
        mRightButton.setOnClickListener(v -> {
            if (mRightClickListener != null) mRightClickListener.onClick();
        });
        mCancelButton.setOnClickListener(v -> {
            // The layout is reset first, so any change the listener makes to the layout afterwards
            // is kept.
            resetCaptureLayout();
            if (mTypeListener != null) mTypeListener.cancel();
        });
        mConfirmButton.setOnClickListener(v -> {
            resetCaptureLayout();
            if (mTypeListener != null) mTypeListener.confirm();
        });
        setUpCaptureButton();
        // Sets the starting visibility; the right button stays hidden because no listener is set
        // yet.
        resetCaptureLayout();
    }

    private TextView addText(int text, int gravity) {
        TextView view = new TextView(getContext());
        if (text != 0) {
            view.setText(text);
        }
        view.setTextColor(Color.WHITE);
        // 16 dp of padding on every side, which widens each button's touch area.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setUpCaptureButton() {
        mCaptureButton.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mPressRecorded = false;
                    // In capture-only mode no recording is scheduled, so even a long press ends in
                    // a picture on release.
                    if (mButtonFeatures != JCameraView.BUTTON_STATE_ONLY_CAPTURE) {
                        postDelayed(mStartRecord, LONG_PRESS_MILLIS);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Drops a recording start that is still pending, so a short press can never
                    // start a recording after the finger is lifted.
                    removeCallbacks(mStartRecord);
                    // Once recording has started, either a release or a cancelled gesture ends it.
                    if (mRecording) {
                        stopRecording();
                    } else if (!mPressRecorded && event.getActionMasked() == MotionEvent.ACTION_UP
                            && mButtonFeatures != JCameraView.BUTTON_STATE_ONLY_RECORDER
                            && mCaptureListener != null) {
                        // Only a real release takes a picture. A cancelled gesture does not, and
                        // recording-only mode never does.
                        mCaptureListener.takePictures();
                    }
                    return true;
                default:
                    // Consumes every other event, so the button keeps the whole gesture.
                    return true;
            }
        });
    }

    /**
     * Ends the recording, as a release of the button or the time limit does.
     */
    void stopRecording() {
        // Returns early when not recording, so if the time limit and the release both call this,
        // recordEnd is sent once.
        if (!mRecording) {
            return;
        }
        mRecording = false;
        mCaptureShape.setColor(Color.WHITE);
        if (mCaptureListener != null) {
            mCaptureListener.recordEnd();
        }
    }

    /**
     * Offers to cancel or confirm what was taken.
     */
    public void startTypeBtnAnimator() {
        // Hides the capture controls so that only cancel and confirm stay on screen.
        mCaptureButton.setVisibility(GONE);
        mLeftButton.setVisibility(GONE);
        mRightButton.setVisibility(GONE);
        mTip.setVisibility(GONE);
        mCancelButton.setVisibility(VISIBLE);
        mConfirmButton.setVisibility(VISIBLE);
    }

    public void resetCaptureLayout() {
        mRecording = false;
        mCaptureShape.setColor(Color.WHITE);
        mCaptureButton.setVisibility(VISIBLE);
        mLeftButton.setVisibility(VISIBLE);
        // The album button is shown only when someone listens for it.
        mRightButton.setVisibility(mRightClickListener != null ? VISIBLE : GONE);
        mTip.setVisibility(VISIBLE);
        mCancelButton.setVisibility(GONE);
        mConfirmButton.setVisibility(GONE);
    }

    public void setButtonFeatures(int buttonFeatures) {
        mButtonFeatures = buttonFeatures;
    }

    public void setTip(String tip) {
        mTip.setText(tip);
    }

    public void setCaptureListener(CaptureListener captureListener) {
        mCaptureListener = captureListener;
    }

    public void setTypeListener(TypeListener typeListener) {
        mTypeListener = typeListener;
    }

    public void setLeftClickListener(ClickListener leftClickListener) {
        mLeftClickListener = leftClickListener;
    }

    public void setRightClickListener(ClickListener rightClickListener) {
        mRightClickListener = rightClickListener;
        // Shows the button only when a listener is set and the layout is in its capture state, not
        // while cancel and confirm are shown.
        mRightButton.setVisibility(rightClickListener != null && mCaptureButton.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }
}
