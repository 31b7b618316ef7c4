/*
 * Runs a camera screen with the old Camera API inside a layout inflated into this view. The camera
 * opens once the surface exists, and it is released when the surface is destroyed, on pause, or
 * once a video is finished. CaptureLayout turns touches into takePicture, startRecord and
 * stopRecord. The result then stays on screen until cancel deletes it or confirm hands it to
 * JCameraListener, and backToPreview clears it. mVideoFile and mCaptureBitmap mark a result on
 * screen, which stops onResume and surfaceCreated from reopening the camera over it. The owner
 * must call onResume, onPause and destroyView.
 */
package com.android.sdk.mediaselector.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import com.android.sdk.mediaselector.R;
import com.android.sdk.mediaselector.camera.listener.ClickListener;
import com.android.sdk.mediaselector.camera.listener.ErrorListener;
import com.android.sdk.mediaselector.camera.listener.JCameraListener;
import com.android.sdk.mediaselector.camera.util.ScreenUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * A camera screen: the preview, a tap to take a picture or a hold to record a video (up to a
 * minute), switching between the cameras, the torch, a tap on the preview to focus; the result is
 * shown until it is cancelled or confirmed to the {@link JCameraListener}.
 */
@SuppressWarnings("deprecation")
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * Passed on to CaptureLayout through setFeatures. The layout compares against ONLY_CAPTURE and
     * ONLY_RECORDER, so any other value allows both.
     */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    /**
     * Given to MediaRecorder.setMaxDuration; when the recorder reports the limit, the info
     * listener ends the recording.
     */
    private static final int MAX_DURATION_MILLIS = 60_000;
    /**
     * Recordings shorter than this are deleted in stopRecord.
     */
    private static final int MIN_DURATION_MILLIS = 1_000;

    private final VideoView mVideoView;
    private final ImageView mPhoto;
    private final ImageView mFlash;
    private final FoucsView mFoucsView;
    private final CaptureLayout mCaptureLayout;

    /**
     * Null while the camera is released; openCamera does nothing while it is non-null.
     */
    private Camera mCamera;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private Camera.Size mPreviewSize;
    /**
     * True from surfaceCreated to surfaceDestroyed; the camera is opened only while the preview
     * surface exists.
     */
    private boolean mSurfaceReady;
    private boolean mTorchOn;
    private MediaRecorder mRecorder;
    private long mRecordStart;
    private String mSaveVideoPath;
    /**
     * Video bit rate in bits per second, used only when a recording starts.
     */
    private int mMediaQuality = 1600000;
    /**
     * Set when a recording starts and kept while the video waits for cancel or confirm; failRecord
     * and backToPreview clear it.
     */
    private String mVideoFile;
    private Bitmap mCaptureBitmap;
    /**
     * First frame of the finished video, passed along on confirm; it stays null if the file could
     * not be read.
     */
    private Bitmap mFirstFrame;
    private ErrorListener mErrorListener;
    private JCameraListener mJCameraListener;

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.camera_view, this);
        mVideoView = findViewById(R.id.video_preview);
        mPhoto = findViewById(R.id.image_photo);
        mFlash = findViewById(R.id.image_flash);
        mFoucsView = findViewById(R.id.focus_view);
        mCaptureLayout = findViewById(R.id.capture_layout);
        mVideoView.getHolder().addCallback(this);
        findViewById(R.id.image_switch).setOnClickListener(v -> switchCamera());
        mFlash.setOnClickListener(v -> setTorch(!mTorchOn));
        setUpFocus();
        mCaptureLayout.setCaptureListener(new CaptureLayout.CaptureListener() {
            @Override
            public void takePictures() {
                takePicture();
            }

            @Override
            public void recordStart() {
                startRecord();
            }

            @Override
            public void recordEnd() {
                stopRecord();
            }
        });
        mCaptureLayout.setTypeListener(new CaptureLayout.TypeListener() {
            @Override
            public void cancel() {
                if (mVideoFile != null) {
                    // Cancelling a video deletes its file before going back to the preview.
                    new File(mVideoFile).delete();
                }
                backToPreview();
            }

            @Override
            public void confirm() {
                if (mJCameraListener == null) {
                    return;
                }
                if (mVideoFile != null) {
                    // Confirming a video reports its path and first frame. Unlike the picture
                    // branch, it does not call backToPreview.
                    mJCameraListener.recordSuccess(mVideoFile, mFirstFrame);
                } else if (mCaptureBitmap != null) {
                    mJCameraListener.captureSuccess(mCaptureBitmap);
                    backToPreview();
                }
            }
        });
    }

    public void setSaveVideoPath(String saveVideoPath) {
        mSaveVideoPath = saveVideoPath;
    }

    /**
     * One of {@link #BUTTON_STATE_ONLY_CAPTURE}, {@link #BUTTON_STATE_ONLY_RECORDER}, {@link #BUTTON_STATE_BOTH}.
     */
    public void setFeatures(int state) {
        mCaptureLayout.setButtonFeatures(state);
    }

    public void setTip(String tip) {
        mCaptureLayout.setTip(tip);
    }

    /**
     * The video bit rate.
     */
    public void setMediaQuality(int quality) {
        mMediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        mErrorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        mJCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        mCaptureLayout.setLeftClickListener(clickListener);
    }

    public void setRightClickListener(ClickListener clickListener) {
        mCaptureLayout.setRightClickListener(clickListener);
    }

    public void onResume() {
        // Reopens the camera only when the surface exists and no taken picture or video is waiting
        // for a decision.
        if (mSurfaceReady && mVideoFile == null && mCaptureBitmap == null) {
            openCamera();
        }
    }

    public void onPause() {
        if (mRecorder != null) {
            // Stops through CaptureLayout so the button state is reset together with the recorder.
            mCaptureLayout.stopRecording();
        }
        mVideoView.pause();
        // The camera is released on every pause and reopened by onResume.
        releaseCamera();
    }

    public void destroyView() {
        mVideoView.getHolder().removeCallback(this);
        mVideoView.stopPlayback();
        releaseRecorder();
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        // A surface created while a video is waiting does not restart the camera.
        if (mVideoFile == null) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        // The preview display is going away, so the camera is released.
        releaseCamera();
    }

    private void openCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open(mCameraId);
            Camera.Parameters parameters = mCamera.getParameters();
            // When the camera lists no sizes, the result is null and the camera keeps its default
            // preview size.
            mPreviewSize = bestPreviewSize(parameters.getSupportedPreviewSizes());
            if (mPreviewSize != null) {
                parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
            }
            mCamera.setParameters(parameters);
            mCamera.setDisplayOrientation(displayOrientation());
            mCamera.setPreviewDisplay(mVideoView.getHolder());
            mCamera.startPreview();
            mTorchOn = false;
        } catch (Exception e) {
            Timber.e(e, "openCamera");
            releaseCamera();
            if (mErrorListener != null) {
                mErrorListener.onError();
            }
        }
    }

    /**
     * The largest preview whose shape comes nearest to the screen's, seen upright.
     */
    private Camera.Size bestPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // Screen height over width, for example 2400/1080 ≈ 2.22. Camera sizes are listed in
        // landscape, so a size's width over height is its upright height over width.
        float screenRatio = (float) ScreenUtils.getScreenHeight(getContext()) / ScreenUtils.getScreenWidth(getContext());
        return Collections.min(sizes, (a, b) -> {
            float da = Math.abs((float) a.width / a.height - screenRatio);
            float db = Math.abs((float) b.width / b.height - screenRatio);
            // The closer ratio wins. With screenRatio 2.22, 1920x1080 (1.78) beats 1280x960
            // (1.33). When ratios are equal, the reversed area comparison puts the larger size
            // first, so min returns it.
            return da != db ? Float.compare(da, db) : Integer.compare(b.width * b.height, a.width * a.height);
        });
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The preview is stopped before release, and the field is cleared so openCamera can
            // open the camera again.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * How far the camera's picture turns for a portrait screen.
     */
    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        // The front camera's picture is mirrored, so its angle is reversed. A front sensor at 270
        // gives 90; a back sensor at 90 stays 90.
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - info.orientation) % 360 : info.orientation;
    }

    /**
     * How far the recorded picture turns to stand upright.
     */
    private int pictureRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        // The sensor angle is used as it is for both cameras; takePicture mirrors front pictures
        // on its own.
        return info.orientation;
    }

    private void switchCamera() {
        // Switching is skipped with a single camera, and during a recording, since the recorder
        // holds the camera.
        if (Camera.getNumberOfCameras() < 2 || mRecorder != null) {
            return;
        }
        releaseCamera();
        // The facing constants double as camera ids, so this toggles between ids 0 and 1.
        mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        openCamera();
    }

    private void setTorch(boolean on) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // Modes the camera does not list are ignored, and mTorchOn and the icon stay as they were.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
            mTorchOn = on;
            mFlash.setSelected(on);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setUpFocus() {
        mVideoView.setOnTouchListener((v, event) -> {
            // Acts only on a finger lift, with the camera open and no recording running; every
            // event is consumed.
            if (event.getActionMasked() != MotionEvent.ACTION_UP || mCamera == null || mRecorder != null) {
                return true;
            }
            // Centres the focus square on the touch point.
            mFoucsView.setX(event.getX() - mFoucsView.getWidth() / 2f);
            mFoucsView.setY(event.getY() - mFoucsView.getHeight() / 2f);
            mFoucsView.setVisibility(VISIBLE);
            try {
                Camera.Parameters parameters = mCamera.getParameters();
                if (parameters.getMaxNumFocusAreas() > 0) {
                    // Camera areas run from -1000 to 1000 across the preview.
                    int x = (int) (event.getX() / v.getWidth() * 2000 - 1000);
                    int y = (int) (event.getY() / v.getHeight() * 2000 - 1000);
                    // A 200-unit square around the tap, clamped to the valid range. At x = -950
                    // the left edge becomes -1000 rather than -1050.
                    Rect area = new Rect(Math.max(-1000, x - 100), Math.max(-1000, y - 100), Math.min(1000, x + 100), Math.min(1000, y + 100));
                    // 1000 is the highest weight a camera area can have.
                    parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                    mCamera.setParameters(parameters);
                }
                // The square is hidden once focusing ends, whether or not it succeeded.
                mCamera.autoFocus((success, camera) -> mFoucsView.setVisibility(INVISIBLE));
            } catch (RuntimeException e) {
                Timber.e(e, "focus");
                mFoucsView.setVisibility(INVISIBLE);
            }
            return true;
        });
    }

    private void takePicture() {
        if (mCamera == null) {
            return;
        }
        mCamera.takePicture(null, null, (data, camera) -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            // Data that cannot be decoded returns straight to the preview.
            if (bitmap == null) {
                backToPreview();
                return;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(pictureRotation());
            if (mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // The scale is applied after the rotation and mirrors front-camera pictures, so
                // the saved picture matches the preview.
                matrix.postScale(-1, 1);
            }
            // A non-null mCaptureBitmap marks a picture waiting for cancel or confirm.
            mCaptureBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            mPhoto.setImageBitmap(mCaptureBitmap);
            mPhoto.setVisibility(VISIBLE);
            mCaptureLayout.startTypeBtnAnimator();
        });
    }

    private void startRecord() {
        if (mCamera == null) {
            return;
        }
        // Without a configured path, videos go into the app's cache directory.
        File dir = new File(mSaveVideoPath != null ? mSaveVideoPath : getContext().getCacheDir().getPath());
        dir.mkdirs();
        // The timestamp in milliseconds keeps file names unique.
        mVideoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getPath();
        mRecorder = new MediaRecorder();
        // The camera must be unlocked before the recorder can use it; releaseRecorder locks it
        // again.
        mCamera.unlock();
        mRecorder.setCamera(mCamera);
        try {
            // The audio source is set in its own try block, so a failure here can be reported as a
            // microphone permission error.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        } catch (RuntimeException e) {
            Timber.e(e, "audio source");
            failRecord();
            if (mErrorListener != null) {
                mErrorListener.AudioPermissionError();
            }
            return;
        }
        try {
            // MediaRecorder needs this order: sources, then output format, then encoders and other
            // settings, then the output file, prepare and start.
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (mPreviewSize != null) {
                // Records at the preview size, so the recorded video matches what was shown.
                mRecorder.setVideoSize(mPreviewSize.width, mPreviewSize.height);
            }
            mRecorder.setVideoEncodingBitRate(mMediaQuality);
            // Stores the rotation in the file, so players show the video upright.
            mRecorder.setOrientationHint(pictureRotation());
            mRecorder.setMaxDuration(MAX_DURATION_MILLIS);
            mRecorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    // Goes through CaptureLayout so its button state is reset and recordEnd leads
                    // back to stopRecord.
                    mCaptureLayout.stopRecording();
                }
            });
            mRecorder.setOutputFile(mVideoFile);
            mRecorder.setPreviewDisplay(mVideoView.getHolder().getSurface());
            mRecorder.prepare();
            mRecorder.start();
            // Used by stopRecord to measure how long the recording lasted.
            mRecordStart = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            Timber.e(e, "startRecord");
            failRecord();
            if (mErrorListener != null) {
                mErrorListener.onError();
            }
        }
    }

    private void stopRecord() {
        if (mRecorder == null) {
            return;
        }
        // A recording stopped after 800 ms falls under MIN_DURATION_MILLIS and is thrown away.
        boolean tooShort = SystemClock.elapsedRealtime() - mRecordStart < MIN_DURATION_MILLIS;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any frame was written.
            tooShort = true;
        }
        // The recorder is released, which also locks the camera again, before the file is deleted
        // or read.
        releaseRecorder();
        if (tooShort) {
            new File(mVideoFile).delete();
            Toast.makeText(getContext(), R.string.camera_too_short, Toast.LENGTH_SHORT).show();
            backToPreview();
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoFile);
            // Time 0 asks for the first frame. On failure mFirstFrame stays null, and the video is
            // still offered.
            mFirstFrame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            Timber.e(e, "first frame");
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // The camera is released so that the video can play on the same surface.
        releaseCamera();
        // The finished video loops until it is cancelled or confirmed.
        mVideoView.setOnPreparedListener(mp -> mp.setLooping(true));
        mVideoView.setVideoPath(mVideoFile);
        mVideoView.start();
        mCaptureLayout.startTypeBtnAnimator();
    }

    private void failRecord() {
        releaseRecorder();
        // Clearing the path means onResume and surfaceCreated no longer treat a video as waiting.
        mVideoFile = null;
        mCaptureLayout.resetCaptureLayout();
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            // The camera is locked again only after the recorder has been released.
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
            if (mCamera != null) {
                mCamera.lock();
            }
        }
    }

    private void backToPreview() {
        // Clears every taken result so the screen is back in capture state.
        mVideoFile = null;
        mCaptureBitmap = null;
        mFirstFrame = null;
        mPhoto.setVisibility(GONE);
        mVideoView.stopPlayback();
        mCaptureLayout.resetCaptureLayout();
        // After a picture the camera is still open and only its preview is restarted. After a
        // video the camera was released, so it is reopened if the surface exists.
        if (mCamera != null) {
            mCamera.startPreview();
        } else if (mSurfaceReady) {
            openCamera();
        }
    }
}
