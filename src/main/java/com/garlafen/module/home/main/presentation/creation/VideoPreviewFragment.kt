/*
 * Plays a local video with ExoPlayer and lets the user take the frame currently on screen as a
 * cover image. When the view is ready, the player is bound to the player view, the seek bar and
 * buttons are wired, media or storage permissions are requested before playback starts, and a
 * coroutine copies progress into the seek bar once a second. Confirming saves the frame as a JPEG
 * in the cache directory and pushes its path under "video_cover"; closing deletes the video file
 * at path. onDestroyView sets isDestroying, which ends the polling loop, then releases the player.
 */
package com.garlafen.module.home.main.presentation.creation

import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.tools.Fragments
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.interfaces.OnSeekBarChangeListenerAdapter
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.permissions.getPermission
import com.app.base.push.PushEventCenter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class VideoPreviewFragment : Hilt_VideoPreviewFragment(), Player.Listener {

    @Inject
    lateinit var mainNavigator: MainNavigator

    override fun provideLayout(): Int? {
        return com.garlafen.module.home.R.layout.main_fragment_video_preview
    }
    /**
     * Read from the fragment arguments under "path"; it serves both as the playback URI and as the
     * file deleted on close.
     */
    private val path by fragmentArgument<String>("path")
    /**
     * Written on the main thread in onDestroyView and read by the polling coroutine; that loop
     * only leaves when this is true.
     */
    private var isDestroying = false
    /**
     * Assigned in initPlayerView, so the lifecycle overrides below rely on onViewPrepared having
     * run first.
     */
    private lateinit var mExoPlayer: ExoPlayer
    /**
     * Lazy, so the view model and context are first touched when startPlay builds a source;
     * loading then goes through the view model's cache data source.
     */
    private val mMediaSource: MediaSource.Factory by lazy {
        ProgressiveMediaSource.Factory(viewModel.buildCacheDataSource(requireContext()))
    }
    private val viewModel by viewModels<MediaViewModel>()

    /**
     * Order matters: the player must exist before the listeners in setupViews, the permission
     * callback in initData and the polling loop use it.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        initPlayerView()
        setupViews()
        initData()
        subscribeLiveData()
    }

    private fun initPlayerView() {
        mExoPlayer = ExoPlayer.Builder(requireActivity())
            .build()
            .also { mPlayer ->
                view!!.findViewById<StyledPlayerView>(R.id.playView).apply {
                    player = mPlayer
                    useController = false
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                    setKeepContentOnPlayerReset(true)
                    setShowBuffering(StyledPlayerView.SHOW_BUFFERING_NEVER)
                }
                // The fragment itself receives the playing, error and playback-state callbacks
                // below.
                mPlayer.addListener(this)
            }
    }

    private fun setupViews() {
        view!!.findViewById<SeekBar>(R.id.sbPlayProgress)
            .setOnSeekBarChangeListener(object : OnSeekBarChangeListenerAdapter {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    super.onProgressChanged(seekBar, progress, fromUser)
                    // Only user drags seek; checkPlayProgress also sets progress, which fires this
                    // callback with fromUser false. For example, 25 on a 80000 ms video seeks to
                    // 20000 ms.
                    if (fromUser) {
                        mExoPlayer.seekTo(mExoPlayer.duration * progress / 100)
                    }
                }
            })

        view!!.findViewById<AppCompatImageView>(R.id.ivPlay).onDebouncedClick {
            // Pausing shows main_ic_pause and playing shows main_ic_play; the state callbacks and
            // onPause use the same pause icon.
            if (mExoPlayer.isPlaying) {
                view!!.findViewById<AppCompatImageView>(R.id.ivPlay).setImageResource(com.garlafen.module.home.R.drawable.main_ic_pause)
                mExoPlayer.playWhenReady = false
            } else {
                view!!.findViewById<AppCompatImageView>(R.id.ivPlay).setImageResource(com.garlafen.module.home.R.drawable.main_ic_play)
                mExoPlayer.playWhenReady = true
            }
        }

        view!!.findViewById<TextView>(R.id.tvConfirm).onDebouncedClick {
            sendBitmap()
        }

        view!!.findViewById<AppCompatImageView>(R.id.ivClose).onDebouncedClick {
            FileUtils.delete(path)
            Fragments.exitFragment(this, true)
        }
    }

    private fun sendBitmap() {
        // Copies the frame shown right now; the cast requires the player view's video surface to
        // be a TextureView.
        val bitmap = (view!!.findViewById<StyledPlayerView>(R.id.playView).videoSurfaceView as TextureView).bitmap
        val filePath = "${requireContext().cacheDir.absolutePath}/${System.currentTimeMillis()}.jpg"
        ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG)
        // Listeners get the JPEG path under "video_cover" before the fragment exits.
        PushEventCenter.pushMessage(filePath, "video_cover")
        Fragments.exitFragment(this)
    }

    private fun initData() {
        Timber.v("path:$path")
        // From target SDK 33, on Android 13 and later devices, the granular media permissions are
        // requested; otherwise legacy storage permissions are used.
        val permissionImages = if (AppContext.get().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        // On the legacy branch the video permission is WRITE_EXTERNAL_STORAGE, not a read
        // permission; startPlay is passed as the callback of getPermission.
        val permissionVideos = if (AppContext.get().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.WRITE_EXTERNAL_STORAGE
        this.getPermission(permissionImages, permissionVideos) {
            startPlay()
        }
    }

    private fun subscribeLiveData() {
        // Reset so that a recreated view polls again.
        isDestroying = false
        lifecycleScope.launch(Dispatchers.Default) {//在后台线程每秒轮询播放进度
            // Checked once before the first one-second wait, then after every tick.
            if (isDestroying) return@launch
            delay(1000)
            while (true) {
                // checkPlayProgress reads the player and views, so each tick switches to the main
                // thread.
                withContext(Dispatchers.Main) {//结果主线程
                    checkPlayProgress()
                }
                if (isDestroying) break
                delay(1000)
            }
        }
    }

    private fun startPlay() {
        mExoPlayer.setMediaSource(mMediaSource.createMediaSource(MediaItem.fromUri(path)))
        // With repeat off, playback finishes in STATE_ENDED instead of looping.
        mExoPlayer.repeatMode = Player.REPEAT_MODE_OFF
        mExoPlayer.prepare()
        mExoPlayer.playWhenReady = true
    }


    private fun checkPlayProgress() {
        if (mExoPlayer.isPlaying) {
            // A percentage from 0 to 100: at 30000 ms of 120000 ms, 30000 * 100 / 120000 gives 25.
            // It only runs while playing.
            val progress = mExoPlayer.currentPosition.toInt() * 100 / mExoPlayer.duration.toInt()
            view!!.findViewById<SeekBar>(R.id.sbPlayProgress).progress = progress
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        Timber.i("onIsPlayingChanged isPlaying == $isPlaying ")
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        Timber.e(">>>>onPlayerError:$error")
        error.printStackTrace()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // IDLE and READY dismiss the loading dialog; IDLE and ENDED reset the icon to pause;
        // BUFFERING is not handled.
        when (playbackState) {
            Player.STATE_IDLE -> {
                dismissLoadingDialog()
                Timber.e("播放错误？？？？？？")
                view!!.findViewById<AppCompatImageView>(R.id.ivPlay).setImageResource(com.garlafen.module.home.R.drawable.main_ic_pause)
            }

            Player.STATE_READY -> {
                dismissLoadingDialog()
            }

            Player.STATE_ENDED -> {
                Timber.e(">>>>STATE_ENDED")
                view!!.findViewById<AppCompatImageView>(R.id.ivPlay).setImageResource(com.garlafen.module.home.R.drawable.main_ic_pause)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (mExoPlayer.isPlaying) mExoPlayer.playWhenReady = false
        // The icon is reset even when nothing was playing.
        view!!.findViewById<AppCompatImageView>(R.id.ivPlay).setImageResource(com.garlafen.module.home.R.drawable.main_ic_pause)
    }

    override fun onStop() {
        super.onStop()
        if (mExoPlayer.isPlaying) mExoPlayer.pause()
    }

    private fun releasePlayer() {
        mExoPlayer.playWhenReady = false
        // The listener is removed before stop, so the idle state that stop produces does not reach
        // onPlaybackStateChanged while the view is being torn down.
        mExoPlayer.removeListener(this)
        mExoPlayer.stop()
        mExoPlayer.release()
    }

    override fun onDestroyView() {
        // Set before the player is released so the polling loop can see it and leave.
        isDestroying = true
        releasePlayer()
        super.onDestroyView()
    }
}
