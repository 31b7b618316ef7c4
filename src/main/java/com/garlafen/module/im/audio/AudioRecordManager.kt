package com.garlafen.module.im.audio

import android.media.MediaRecorder
import com.blankj.utilcode.util.FileUtils

/**
 * Records voice messages from the microphone into AAC files with Android's MediaRecorder. Call
 * init with the file path, then startRecord; stopRecord keeps the file, cancelRecord deletes it.
 */
class AudioRecordManager private constructor() {
    private var mRecorder: MediaRecorder? = null
    private var mPath: String? = null

    companion object {
        private val instance = AudioRecordManager()

        fun getInstance() = instance
    }

    fun init(path: String) {
        // A recorder left from an unfinished recording is dropped first.
        releaseRecorder()
        mPath = path
        mRecorder = MediaRecorder().apply {
            try {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(path)
                prepare()
            } catch (e: Exception) {
                release()
                throw e
            }
        }
    }

    fun startRecord() {
        mRecorder?.start()
    }

    fun stopRecord() {
        try {
            mRecorder?.stop()
        } finally {
            releaseRecorder()
        }
    }

    fun cancelRecord() {
        try {
            mRecorder?.stop()
        } catch (e: RuntimeException) {
            // stop throws when nothing was recorded yet; the file is deleted either way.
        }
        releaseRecorder()
        FileUtils.delete(mPath)
    }

    private fun releaseRecorder() {
        mRecorder?.release()
        mRecorder = null
    }
}
