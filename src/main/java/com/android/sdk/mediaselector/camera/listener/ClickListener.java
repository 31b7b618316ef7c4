/*
 * One callback with no arguments and no result, run on a click.
 */
package com.android.sdk.mediaselector.camera.listener;

public interface ClickListener {
    void onClick();
}
