/*
 * Plays one video from a Uri passed in the fragment arguments, in landscape, looping, with
 * scale-to-fit-with-cropping and a standard MediaController. newVideoPlayerFragment stores the Uri
 * in the arguments, and onCreate locks the host activity to landscape. onViewPrepared then starts
 * playback and wires the back button to exit the fragment. When playback fails, the error is
 * logged and the view is reset without showing a system dialog.
 */
package com.garlafen.module.box.presentation.video

import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.onDebouncedClick
import com.garlafen.module.box.R
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class VideoPlayerFragment : Hilt_VideoPlayerFragment() {

    /**
     * This reads the "data" key that newVideoPlayerFragment writes, so the two keys must stay
     * identical.
     */
    private val uri by fragmentArgument<Uri>("data")

    override fun provideLayout(): Any = R.layout.box_fragment_video

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This sets the orientation on the host activity, and nothing in this class restores it
        // afterwards.
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        initVideoView()
        val ivBack: AppCompatImageView = requireView().findViewById(R.id.ivBack)
        ivBack.onDebouncedClick {
            exitFragment(true)
        }
    }

    /**
     * 初始化视频播放
     */
    private fun initVideoView() {
        Timber.e("initVideoView.path:$uri")
        val videoView: VideoView = requireView().findViewById(R.id.videoPlayer)
        videoView.setVideoURI(uri)

        videoView.setOnPreparedListener { mp ->
            Timber.e("OnPrepared")
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)// 视频自适应屏幕。
            mp.isLooping = true//循环播放
        }
        // start() is called before the player is prepared, so VideoView records the request and
        // begins playback once preparation finishes.
        videoView.start()

        /**
         * 此处要注意，如果不调用此方法，播放控件，进度条之类的
         * 就是无效的。它的作用是将VideoView捕获焦点。
         */
        videoView.requestFocus()
        videoView.setMediaController(MediaController(requireActivity()))
        videoView.setOnCompletionListener {
            Timber.e("OnCompletion")
        }

        videoView.setOnErrorListener { mp,what, extra ->
            Timber.e("onError: what:$what,extra:$extra")
            videoView.stopPlayback()//播放异常的时候调用此方法，重置VideoView。
            true//返回true，此时系统不会弹出错误窗口。
        }
    }

}

/**
 * Build the fragment here so the Uri lands under "data". A fragment created without that argument
 * has no Uri to play.
 */
fun newVideoPlayerFragment(uri: Uri): VideoPlayerFragment {
    return VideoPlayerFragment().apply {
        val args = bundleOf("data" to uri)
        setArguments(args)
    }
}
