/*
 * Lets the camera page pick a gallery video and derives a JPEG cover from its first frame, posting
 * both paths through a single-event LiveData. openVideoSelector starts the picker, and its
 * callback runs extractFirstFrame on the IO dispatcher. That step saves the frame under the app
 * cache and posts the pair of video path and cover path. A separate helper builds an ExoPlayer
 * data source factory backed by the shared player cache.
 */
package com.garlafen.module.home.main.presentation.creation

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import androidx.lifecycle.viewModelScope

import com.android.base.app.aac.SingleLiveData
import com.android.base.app.fragment.BaseFragment
import com.android.sdk.mediaselector.picture.PictureSelectorUtils
import com.app.base.AppContext
import com.app.base.exo.ExoPlayerCacheProvider
import com.app.base.mvvm.BaseViewModel
import com.blankj.utilcode.util.ImageUtils
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Written from a background coroutine, hence postValue below. first is the video path and
     * second is the cover path.
     */
    private val _liveData = SingleLiveData<Pair<String,String>>()
    val liveDate: SingleLiveData<Pair<String,String>>
        get() = _liveData

    /**
     * 带缓存的视频数据源
     */
    fun buildCacheDataSource(context: Context): DataSource.Factory {
        // Reads try the cache first. Misses stream from upstream and are written to the cache as
        // one fragment, since the fragment size is Long.MAX_VALUE. On a cache error, the cache is
        // bypassed.
        val upstreamFactory = DefaultDataSource.Factory(context)
        val cache = ExoPlayerCacheProvider.getPlayerCache()
        val cacheWriteDataSinkFactory =
            CacheDataSink.Factory().setCache(cache).setFragmentSize(Long.MAX_VALUE)
        return CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(upstreamFactory)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setCacheWriteDataSinkFactory(cacheWriteDataSinkFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * 打开视频选择器
     */
    fun openVideoSelector(fragment:BaseFragment){
        PictureSelectorUtils.selectSingleVideo(fragment){
            extractFirstFrame(it)
        }
    }

    /**
     * 提取视频第一帧作为封面
     */
    private fun extractFirstFrame(videoPath: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(videoPath)
                // Takes the frame at time 0.
                val bitmap = retriever.getFrameAtTime(0)
                val coverSavePath = AppContext.get().cacheDir.absolutePath + "/" + System.currentTimeMillis() +".jpg"
                val isSuccess = ImageUtils.save(bitmap, coverSavePath, Bitmap.CompressFormat.JPEG)
                // If the save fails, an empty cover path is posted, and the creation page then
                // shows the video file itself.
                if(isSuccess){
                    _liveData.postValue(Pair(videoPath, coverSavePath))
                }else{
                    _liveData.postValue(Pair(videoPath, ""))
                }
            } catch (e: Exception) {
                // If reading the video throws, nothing is posted, so the camera page stays where
                // it is.
                e.printStackTrace()
            } finally {
                // The retriever is released whether the work succeeded or threw.
                retriever.release()
            }
        }
    }
}
