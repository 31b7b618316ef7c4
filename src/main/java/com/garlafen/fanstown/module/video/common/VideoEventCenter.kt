/*
 * Holds shared, observable video-module state: the current video, an edited box, page number,
 * comment count and current 3D photo. Each setter uses postValue, so it can be called from any
 * thread and observers get the value later on the main thread. The mutable holders stay private
 * and only read-only LiveData views are exposed.
 */
package com.garlafen.fanstown.module.video.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.base.data.models.BoxVideo
import com.app.base.data.models.ThreeDPhoto
import com.app.base.data.models.VideoResult
import javax.inject.Inject

class VideoEventCenter @Inject constructor() {

    private val _currentVideo = MutableLiveData<VideoResult>()
    val currentVideo = _currentVideo as LiveData<VideoResult>

    private val _updatedBox = MutableLiveData<BoxVideo>()
    val updatedBox = _updatedBox as LiveData<BoxVideo>

    private val _currentPage = MutableLiveData<Int>()
    val currentPage = _currentPage as LiveData<Int>

    private val _commentNumber = MutableLiveData<Int>()
    val commentNumber = _commentNumber as LiveData<Int>

    private val _currentPhoto = MutableLiveData<ThreeDPhoto>()
    val currentPhoto = _currentPhoto as LiveData<ThreeDPhoto>


    /**
     * If several values are posted before the main thread dispatches, observers receive only the
     * last one; the same holds for every setter below.
     */
    fun updateVideoEdit(boxVideo: BoxVideo) {
        _updatedBox.postValue(boxVideo)
    }

    fun setCurrentVideo(video: VideoResult) {
        _currentVideo.postValue(video)
    }

    fun setPage(pageNo: Int) {
        _currentPage.postValue(pageNo)
    }

    fun setCommentNumber(number: Int) {
        _commentNumber.postValue(number)
    }

    fun setCurrentPhoto(photo: ThreeDPhoto) {
        _currentPhoto.postValue(photo)
    }
}
