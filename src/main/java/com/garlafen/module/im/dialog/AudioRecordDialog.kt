/*
 * Records a voice message while the user holds a finger down, and hands the resulting AAC file
 * path and its duration to the caller. A host view forwards its touch events to onTouch. A press
 * starts recording and a once-per-second timer coroutine. Dragging upward past a distance derived
 * from screen width switches the images into a cancel state. Lifting either discards the take or
 * stops it and validates it in onRecordStop. The touch handlers, the timer and the pause observer
 * all share isRecording, cancelState, startRecordTime and job; onDismiss runs when a take is
 * discarded, too short or fails to stop.
 */
package com.garlafen.module.im.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.widget.dialog.TipsManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.VibrateUtils
import com.garlafen.module.im.R
import com.garlafen.module.im.audio.AudioPlaybackManager
import com.garlafen.module.im.audio.AudioRecordManager
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/***************************************
 *
 * @des 语音录制对话框
 */
fun Fragment.showAudioRecordDialog(
    onConfirm: (String, Long) -> Unit,
    onDismiss: () -> Unit
): AudioRecordDialog {
    // The dialog is shown only when the fragment is attached to an activity; otherwise it is still
    // returned but never displayed.
    val dialog = AudioRecordDialog(onConfirm, onDismiss)
    activity?.let { dialog.show(it.supportFragmentManager, "audio") }
    return dialog
}

class AudioRecordDialog(
    val onConfirm: (String, Long) -> Unit,
    val onDismiss: () -> Unit
) : DialogFragment() {

    //默认最大录制时间
    private val DEFAULT_MAX_RECORD_TIME = 60_000L

    //默认最小录制时间
    private val DEFAULT_MIN_RECORD_TIME = 1000L

    //私有属性
    private var downPointY = 0f
    /**
     * True only between a successful startRecord and the next finger-up, timeout or pause;
     * onFingerUp and the pause observer act only while it is set.
     */
    private var isRecording = false
    /**
     * Wall-clock start in milliseconds; both the timer and the minimum-length check measure from
     * it.
     */
    private var startRecordTime = 0L
    /**
     * Timer coroutine from runTimeInterval, replaced on every press.
     */
    private var job: Job? = null
    private val audioRecordManager = AudioRecordManager.getInstance()

    //是否是取消状态
    private var cancelState = -1

    /**
     * Fixed once per dialog instance from the current time, so repeated presses in the same dialog
     * overwrite the same file; construction throws if the external cache directory is null.
     */
    private val audioFilePath =
        "${Utils.getApp().externalCacheDir!!.absolutePath}${File.separator}${System.currentTimeMillis()}.aac"

    /**
     * Lazy because it needs the activity's display; it is first read on the first finger move.
     */
    private val maxWidth by lazy { getMaxTouchLength() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.im_style_dialog_fragment)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window ?: return
        // A transparent background plus bottom gravity, full width and content height make the
        // dialog a bottom sheet drawn entirely by its own layout.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val layoutParams = window.attributes.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window.attributes = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.im_dialog_recording, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leaving the screen mid-recording abandons the take: the timer is cancelled, the
        // recording discarded, state reset and onDismiss told; the dialog is dismissed on every
        // pause, recording or not.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                if (isRecording) {
                    job?.cancel()
                    audioRecordManager?.cancelRecord()
                    isRecording = false
                    cancelState = -1
                    onDismiss()
                }
                dismiss()
            }
        })
        requireView().findViewById<ConstraintLayout>(R.id.clDialogRoot).onDebouncedClick {
            dismiss()
        }
    }

    //手指触摸监听
    fun onTouch(view: View, event: MotionEvent) {
        // Only DOWN, UP and MOVE are handled; ACTION_CANCEL and any other action is ignored.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Timber.e(">>>>手指按下0")
                // The press position is the reference point for measuring upward drag in
                // checkCancel.
                downPointY = event.y
                startRecordAudio()
            }
            MotionEvent.ACTION_UP -> {
                Timber.e(">>>>手指抬起")
                onFingerUp()
            }
            MotionEvent.ACTION_MOVE -> {
                onFingerMove(event)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Stops any voice message that is playing once the dialog is shown.
        AudioPlaybackManager.instance.stopAudio()
    }

    //检查是否为取消状态, return 0 正常， 1 取消。
    private fun checkCancel(currentY: Float): Int {
        // Y grows downward, so dragging up makes downPointY - currentY positive. On a 1080 px wide
        // screen maxWidth is 334, so moving up 334 px or more gives 1 (cancel) and 333 px gives 0.
        return if (downPointY - currentY < maxWidth) 0 else 1
    }

    private fun onFingerMove(event: MotionEvent) {
        val checkState = checkCancel(event.y)
        // Images are swapped only when the state changes; cancelState starts at -1, so the first
        // move of each gesture always applies one set.
        if (checkState != cancelState) {
            cancelState = checkState
            when (checkState) {
                0 -> {
                    requireView().findViewById<AppCompatImageView>(R.id.ivRecordBg)
                        .setImageResource(R.drawable.im_img_bg_recording)
                    requireView().findViewById<AppCompatImageView>(R.id.ivRecordCancel)
                        .setImageResource(R.drawable.im_ic_close_recording)
                }
                1 -> {
                    requireView().findViewById<AppCompatImageView>(R.id.ivRecordBg)
                        .setImageResource(R.drawable.im_img_cancel_record_bg)
                    requireView().findViewById<AppCompatImageView>(R.id.ivRecordCancel)
                        .setImageResource(R.drawable.im_ic_cancel_record)
                }
            }
        }
    }

    private fun onFingerUp() {
        // Without an active recording (start failed, or already stopped by timeout or pause), a
        // lift only resets state.
        if (isRecording) {
            Timber.d("onFingerUp()")
            // The cancel branch discards the file through cancelRecord and returns before the
            // shared reset below.
            if (cancelState == 1) {
                Timber.e(">>>>取消录音，删除文件")
                audioRecordManager?.cancelRecord()
                onDismiss()
                dismiss()
                return
            } else {
                try {
                    // The timer is cancelled before stopping so it cannot call onFingerUp again;
                    // if stopRecord or onRecordStop throws, the dialog ends through onDismiss.
                    job?.cancel()
                    audioRecordManager?.stopRecord()
                    onRecordStop()
                } catch (e: Exception) {
                    e.printStackTrace()
                    onDismiss()
                    dismiss()
                }
            }
        }
        // Resetting to -1 makes the next gesture's first move refresh the images.
        isRecording = false
        cancelState = -1
    }

    /**
     * 开始录音
     */
    private fun startRecordAudio() {
        Timber.d("startRecordAudio() has prepared.")
        // Set before the timer is launched, because the timer compares against it.
        startRecordTime = System.currentTimeMillis()
        //删除文件
        FileUtils.delete(audioFilePath)
        //震动器
        VibrateUtils.vibrate(500)
        //如果job != null取消job操作
        job?.cancel()
        //开启新的job
        job = runTimeInterval()
        // If init or startRecord throws, isRecording stays false, so the coming finger-up does
        // nothing but reset state.
        try {
            audioRecordManager?.init(audioFilePath)
            audioRecordManager?.startRecord()
            isRecording = true
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(">>>>>Exception.msg=${e.message}")
        }
    }

    private fun getRealRecordTime(): Long {
        // Wall-clock time elapsed since the press; onRecordStop may replace it with the file's own
        // duration.
        return System.currentTimeMillis() - startRecordTime
    }

    private fun runTimeInterval(): Job {
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        return lifecycleScope.launch {
            // The first check comes after 1 s. At the tick where elapsed reaches 60,000 ms,
            // onFingerUp stops the take as if the finger were lifted. On the stop path that call
            // cancels this very job, so the coroutine ends at its next delay; otherwise, elapsed
            // beyond the limit breaks the loop.
            if (System.currentTimeMillis() - startRecordTime <= DEFAULT_MAX_RECORD_TIME) {
                delay(1000)
                while (true) {
                    if (System.currentTimeMillis() - startRecordTime >= DEFAULT_MAX_RECORD_TIME) {
                        Timber.e("录音超过10秒，结束")
                        onFingerUp()
                    }
                    if (System.currentTimeMillis() - startRecordTime <= DEFAULT_MAX_RECORD_TIME) {
                        delay(1000)
                    } else {
                        break
                    }
                }
            }
        }
    }

    /**
     * 结束录音后回调 **/
    fun onRecordStop(): Boolean {
        // Example: 800 ms is under 1000 ms, so the too-short tip shows, the images reset and
        // onDismiss runs.
        var realRecordTime = getRealRecordTime()
        Timber.e(">>>>1..realRecordTime=$realRecordTime ms")
        if (realRecordTime < DEFAULT_MIN_RECORD_TIME) {
            TipsManager.showMessage(getString(R.string.im_speek_too_shoot))
            resetUI()
            onDismiss()
            dismiss()
            return true
        }
        // A digit-only duration from the file's metadata overrides the wall-clock value; release
        // runs even if setDataSource throws, and when called from onFingerUp that exception lands
        // in its catch.
        val data = MediaMetadataRetriever()
        val attribute: String? = try {
            data.setDataSource(File(audioFilePath).absolutePath)
            data.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } finally {
            data.release()
        }
        if (!attribute.isNullOrEmpty() && TextUtils.isDigitsOnly(attribute)) {
            realRecordTime = attribute.toLong()
        }
        Timber.e(">>>>2..realRecordTime=$realRecordTime ms")
        Timber.e(">>>>录制完成，等待上传")
        resetUI()
        dismiss()
        // When offline the file is left in place, but neither callback runs; the user only sees a
        // tip.
        if (NetworkUtils.isConnected()) {
            onConfirm(audioFilePath, realRecordTime)
        } else {
            TipsManager.showMessage(getString(R.string.im_network_unavailable))
        }
        // Returns true on every path that completes.
        return true
    }

    /**
     * Restores the normal, non-cancel images.
     */
    private fun resetUI() {
        requireView().findViewById<AppCompatImageView>(R.id.ivRecordBg)
            .setImageResource(R.drawable.im_img_bg_recording)
        requireView().findViewById<AppCompatImageView>(R.id.ivRecordCancel)
            .setImageResource(R.drawable.im_ic_close_recording)
    }

    //获取取消的触摸高度
    private fun getMaxTouchLength(): Int {
        val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        // The threshold scales with the real screen width in pixels: 116/375 of it,
        // integer-divided, e.g. 1080 gives 334.
        return point.x * 116 / 375
    }
}
