/*
 * Plays voice-message audio from a path through one shared MediaPlayer, and switches the flag icon
 * in the tapped message view between a looping GIF while playing and a static image otherwise.
 * playAudio is the entry point: it checks the network, restores the previous icon, binds the new
 * icon view, stops current playback and hands the path to startPlaying. The player's listeners
 * then drive the icon as preparation, completion or errors arrive. The pause, resume and stop
 * methods act on that same player, and releasePlayer frees it so the next play builds a fresh one.
 */
package com.garlafen.module.im.audio

import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.app.base.widget.dialog.TipsManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.garlafen.module.im.R
import com.tencent.bugly.crashreport.CrashReport
import timber.log.Timber
import java.io.IOException

class AudioPlaybackManager {
    private var mPlayer: MediaPlayer? = null
    /**
     * Icon of the message currently bound to playback; replaced on every playAudio call and read
     * later by the player callbacks.
     */
    private var ivVoiceFlag: AppCompatImageView? = null
    private var mFlag = true
    private var mCurrentMediaPath: String? = null
    private var mCurrCmtId: String = ""

    companion object {
        /**
         * One shared instance, so only one voice message plays at a time across all callers.
         */
        val instance: AudioPlaybackManager =
            AudioPlaybackManager()
    }

    fun playAudio(path: String, wrapperView: View) {
        if (!NetworkUtils.isConnected()) {
            TipsManager.showMessage(Utils.getApp().getString(R.string.im_network_unvalibale))
            return
        }
        // Runs before ivVoiceFlag is reassigned, so it is the previously bound message's icon that
        // gets reset to the static image.
        if (mPlayer?.isPlaying == true) {
            startOrStopPlaying(false)
        }
        ivVoiceFlag = wrapperView.findViewById(R.id.ivVoiceFlag)
        // Also resets the newly bound icon and clears the stored path before the new one is set.
        this.stopAudio()
        mCurrentMediaPath = path
        startPlaying(path)
    }

    private fun startPlaying(path: String) {
        // The player and its listeners are created once and then reused for every later path until
        // releasePlayer sets mPlayer back to null.
        if (mPlayer == null) {
            mPlayer = MediaPlayer().apply {
                setOnCompletionListener {
                    Timber.e(">>>>onCompletion")
                    mCurrentMediaPath = null
                    mFlag = false
                    // Returning the icon to the static image is the only visible sign that
                    // playback has ended.
                    startOrStopPlaying(false)
                }
                setOnPreparedListener(MediaPlayer.OnPreparedListener {
                    Timber.v(">>>>onPrepared")
                    // Playback starts only here, after prepareAsync finishes, so the icon animates
                    // only once the audio is ready.
                    startOrStopPlaying(true)
                    try {
                        start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mFlag = false
                    }
                })
                setOnErrorListener(MediaPlayer.OnErrorListener { _, what, extra ->
                    Timber.v(">>>>onError.what=$what,extra=$extra")
                    mFlag = false
                    startOrStopPlaying(false)
                    // Returning false lets MediaPlayer go on to call the completion listener as
                    // well; true ends handling of the error here.
                    return@OnErrorListener if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT
                        || extra == MediaPlayer.MEDIA_ERROR_IO
                        || what == MediaPlayer.MEDIA_ERROR_SERVER_DIED
                    ) {
                        true
                    } else {
                        false
                    }
                })
            }
        }
        try {
            // reset returns the reused player to the Idle state, which setDataSource requires;
            // prepareAsync returns at once and the prepared listener finishes the work.
            mPlayer?.reset()
            mPlayer?.setDataSource(path)
            mPlayer?.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
            Timber.e(">>>>IOException:" + e.message)
            mFlag = false
        }
    }

    private fun loadAndPlayGif(imageView: AppCompatImageView, gifResource: Int) {
        Glide.with(imageView)
            .asGif()
            .load(gifResource) // 资源ID
            .transition(DrawableTransitionOptions.withCrossFade()) // 添加交叉淡入效果
            .into(object : CustomTarget<GifDrawable>() {
                override fun onResourceReady(
                    resource: GifDrawable,
                    transition: Transition<in GifDrawable>?
                ) {
                    // Looping forever keeps the animation running until startOrStopPlaying or
                    // stopAudio replaces it with the static image.
                    resource.setLoopCount(GifDrawable.LOOP_FOREVER) // 设置无限循环
                    imageView.setImageDrawable(resource) // 设置到 ImageView
                    resource.start() // 开始播放
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // 可以在这里清理资源
                }
            })
    }

    private fun startOrStopPlaying(play: Boolean) {
        if (play) {
            ivVoiceFlag?.apply {
                loadAndPlayGif(this, R.drawable.im_ic_audio_playing)
            }
        } else {
            ivVoiceFlag?.apply {
                setImageResource(R.drawable.im_ic_voice_msg_flag)
            }
        }
    }


    fun stopAudio() {
        try {
            // stop can throw in some player states; the error is reported rather than thrown so
            // the state and icon below are still reset.
            mPlayer?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(RuntimeException("MediaPlayer stop error", e))
        }
        mFlag = false
        mCurrentMediaPath = null
        mCurrCmtId = ""
        ivVoiceFlag?.apply {
            setImageResource(R.drawable.im_ic_voice_msg_flag)
        }
    }

    fun resumeAudio() {
        mFlag = true
        try {
            mPlayer?.start()
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(RuntimeException("MediaPlayer start error", e))
        }
    }

    fun pauseAudio() {
        try {
            if (mPlayer?.isPlaying == true) {
                mPlayer?.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(RuntimeException("MediaPlayer start error", e))
        }
    }

    fun releasePlayer() {
        try {
            mPlayer?.apply {
                reset()
                // mPlayer is set to null only if release succeeds, and a later startPlaying then
                // builds a new player.
                release()
            }
            mPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(RuntimeException("MediaPlayer release error", e))
        }
    }

}
