package com.android.sdk.mediaselector.camera.listener;

import android.graphics.Bitmap;

public interface JCameraListener {

    void captureSuccess(Bitmap bitmap);

    /**
     * @param url        the recorded video file
     * @param firstFrame its first frame
     */
    void recordSuccess(String url, Bitmap firstFrame);
}
