/*
 * Ties a ScanView's DecoratedBarcodeView to an activity's lifecycle to run continuous barcode
 * decoding and report the results through a ScanCallBack. The host calls initScan, which locks the
 * screen orientation and reuses a lock restored from the saved Bundle, then calls decode to start
 * listening. It also forwards onResume, onPause, onSaveInstanceState and onDestroy. An
 * InactivityTimer is started on resume and cancelled on pause or on success, and when it fires it
 * ends the scan through finish, as the camera-error dialog does. The destroyed flag and the
 * activity's state keep that dialog from appearing once the screen is going away.
 */
package com.app.base.scan

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.Surface
import androidx.core.content.ContextCompat
import com.android.base.utils.android.views.Resources
import com.app.base.R
import com.app.base.scan.ui.ScanView
import com.app.base.widget.dialog.DialogManager
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.InactivityTimer
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CameraPreview
import timber.log.Timber

private const val SAVED_ORIENTATION_LOCK = "SAVED_ORIENTATION_LOCK"

open class ScanSimpleManager(act: Activity, sv: ScanView) {
    private var inactivityTimer: InactivityTimer? = null
    /**
     * A value of -1 means no lock has been chosen yet; any other value is an ActivityInfo
     * orientation applied as it is.
     */
    private var orientationLock = -1
    private var destroyed: Boolean = false
    
    private val activity = act
    /**
     * Looked up once at construction, so the ScanView must already hold its inflated barcode view.
     */
    private val scanView = sv.getDecoratedBarcodeView()
    private var scanCallBack: ScanCallBack? = null
    
    
    init {
        addStateListener()
        // finish only reports scanClose to the callback; closing the activity is left to whoever
        // implements it.
        inactivityTimer = InactivityTimer(act) {
            Timber.d("Finishing due to inactivity")
            finish()
        }
    }
    
    private fun addStateListener() {
        scanView.barcodeView.addStateListener(object : CameraPreview.StateListener {
            override fun previewSized() {}
            override fun previewStarted() {}
            override fun previewStopped() {}
            // Any camera error goes to the dialog path, which may still stay silent under the
            // checks in displayFrameworkBugMessageAndExit.
            override fun cameraError(error: Exception) {
                displayFrameworkBugMessageAndExit()
            }
            
            override fun cameraClosed() {}
        })
    }
    
    fun setScanCallBack(scanCallBack: ScanCallBack) {
        this.scanCallBack = scanCallBack
    }
    
    /**
     * 初始化扫码：恢复并锁定屏幕方向
     */
    fun initScan(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Restoring the saved lock makes a recreated activity keep the orientation chosen the
            // first time instead of reading the current rotation again.
            orientationLock = savedInstanceState.getInt(SAVED_ORIENTATION_LOCK, -1)
        }
        lockOrientation()
    }
    
    
    /**
     * Lock display to current orientation
     */
    private fun lockOrientation() {
        // The lock is computed only when none exists. For example, a portrait configuration with
        // ROTATION_90 takes the else arm and gives REVERSE_PORTRAIT, while a landscape
        // configuration with ROTATION_0 gives LANDSCAPE.
        if (orientationLock == -1) {
            val display = activity.windowManager.defaultDisplay
            val rotation = display.rotation
            val baseOrientation =
                activity.resources?.configuration?.orientation ?: Configuration.ORIENTATION_UNDEFINED
            when (baseOrientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    orientationLock = if (rotation == Surface.ROTATION_0
                        || rotation == Surface.ROTATION_270
                    ) {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    }
                }
                
                Configuration.ORIENTATION_LANDSCAPE -> {
                    orientationLock = if (rotation == Surface.ROTATION_0
                        || rotation == Surface.ROTATION_90
                    ) {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    }
                }
                
                else -> orientationLock = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        activity.requestedOrientation = orientationLock
    }
    
    /*公共方法：扫码开始解码*/
    fun decode() {
        val code = object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                val content = result.toString()
                // Results made only of digits are dropped without pausing, so decodeContinuous
                // keeps delivering frames until a non-numeric code arrives.
                if (TextUtils.isDigitsOnly(content)) return
                // Pausing the view and cancelling the timer before the callback stops further
                // results and prevents an inactivity close after a success.
                scanView.pause()
                inactivityTimer?.cancel()
                scanCallBack?.scanSuc(content)
            }
            
            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
        }
        // decodeContinuous calls the callback for every decoded frame until decoding is stopped,
        // so the filtering and pausing above decide what gets reported.
        scanView.decodeContinuous(code)
    }
    
    fun onResume() {
        scanView.resume()
        // The timer restarts on each resume, so inactivity is measured from the latest resume.
        inactivityTimer?.start()
    }
    
    fun onPause() {
        inactivityTimer?.cancel()
        // The timer is cancelled first, so no inactivity close fires while the view pauses and
        // waits for the camera to close.
        scanView.pauseAndWait()
    }
    
    fun onDestroy() {
        // This is set first so that a cameraError arriving during teardown sees destroyed and
        // shows no dialog.
        destroyed = true
        inactivityTimer?.cancel()
        scanView.barcodeView?.stopDecoding()
        scanView.removeAllViews()
    }
    
    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(SAVED_ORIENTATION_LOCK, orientationLock)
    }
    
    
    internal fun finish() {
        scanCallBack?.scanClose()
    }
    
    private fun displayFrameworkBugMessageAndExit() {
        // Returns silently when the activity is finishing, is destroyed or lacks camera
        // permission, so a denied permission produces neither this dialog nor scanClose.
        if (activity.isFinishing || destroyed || !isOpenCamera(activity.applicationContext)) return
        DialogManager.showConfirmDialog(activity) {
            setMessage(Resources.getString(R.string.error_camera_open))
            setCancelable(false)
            setCancelableTouchOutside(false)
            disableNegative()
            // The dialog has only a positive button and cannot be dismissed otherwise, so the
            // user's one way out reports scanClose.
            setPositiveListener { finish() }
        }
    }
    
    private fun isOpenCamera(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }
}
