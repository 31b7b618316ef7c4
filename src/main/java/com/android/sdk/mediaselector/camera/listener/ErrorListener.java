package com.android.sdk.mediaselector.camera.listener;

public interface ErrorListener {

    /**
     * The camera can't be opened or used.
     */
    void onError();

    /**
     * The microphone can't be recorded from, as without its permission.
     */
    void AudioPermissionError();
}
