/*
 * Creates the ExoPlayer pieces for cached video playback: a data source factory backed by a shared
 * disk cache, a bare player view and a player. The three methods share no state, so they can be
 * called in any order. The returned DataSource.Factory has to be wrapped in a MediaSource.Factory
 * before initExoPlayer can use it.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import android.content.Context

import com.app.base.exo.ExoPlayerCacheProvider
import com.app.base.mvvm.BaseViewModel
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

import javax.inject.Inject

class LoopPlayViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Each read checks the shared cache first. On a miss, the data is fetched through
     * DefaultDataSource and written back by the sink. Setting the fragment size to Long.MAX_VALUE
     * stores each resource as one unsplit cache file.
     */
    fun buildCacheDataSource(context: Context): DataSource.Factory {
        val upStreamFactory = DefaultDataSource.Factory(context)
        // The sink and the source must point at this same cache, or written data would never be
        // found on later reads.
        val playerCache = ExoPlayerCacheProvider.getPlayerCache()
        //写入磁盘
        val cacheWriteFactory = CacheDataSink
            .Factory()
            .setCache(playerCache)
            .setFragmentSize(Long.MAX_VALUE)

        // FLAG_IGNORE_CACHE_ON_ERROR makes a read that hits a cache error fall back to the
        // upstream source instead of failing playback.
        val cacheDataSourceFactory = CacheDataSource
            .Factory()
            .setCache(playerCache)
            .setUpstreamDataSourceFactory(upStreamFactory)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setCacheWriteDataSinkFactory(cacheWriteFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        return cacheDataSourceFactory
    }

    /**
     * With the controller and the buffering indicator both off, the view only renders frames.
     */
    fun initStylePlayView(context: Context): StyledPlayerView {
        val playerView = StyledPlayerView(context)
        //控制器显示多久后自动隐藏
        playerView.setControllerShowTimeoutMs(10 * 1000)
        //切换视频时是否保留上一帧的内容
        playerView.setKeepContentOnPlayerReset(false)
        //resizeMode，视频的填充模式
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
        //不拦截点击事件
        playerView.useController = false
        //缓存时是否显示loading
        playerView.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_NEVER)
        //保持屏幕常亮
        playerView.keepScreenOn = true
        return playerView
    }

    fun initExoPlayer(context: Context, mediaSource: MediaSource.Factory): ExoPlayer {
        val builder = ExoPlayer.Builder(context)
        builder.setMediaSourceFactory(mediaSource)
        //解码分发器
        builder.setRenderersFactory(DefaultRenderersFactory(context))
        builder.setTrackSelector(DefaultTrackSelector(context))
        builder.setLoadControl(DefaultLoadControl())
        // The caller owns the built player and must release it when done.
        return builder.build()
    }
}
