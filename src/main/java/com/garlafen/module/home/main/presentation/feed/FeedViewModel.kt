/*
 * Loads home-feed data through MainApi and exposes each result as read-only LiveData for the UI to
 * observe. Every public method hands a request lambda and a success callback to the inherited
 * sendRequest, and the callback posts the response into a private mutable holder. Some methods
 * turn a null response into an empty list or PageData, while others post nothing, so observers
 * keep the previous value. The user id is read from appDataSource on each request rather than
 * stored.
 */
package com.garlafen.module.home.main.presentation.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SafeLiveData
import com.app.base.data.app.AppDataSource
import com.app.base.data.models.BaseWorks
import com.app.base.data.models.CommonType
import com.app.base.data.models.PageData
import com.app.base.mvvm.BaseViewModel
import com.garlafen.module.home.main.data.MainApi
import com.garlafen.module.home.main.data.SpecialTopic
import com.garlafen.module.home.main.data.WeeklyItem
import timber.log.Timber
import javax.inject.Inject

class FeedViewModel @Inject constructor(
    private val api: MainApi,
    val appDataSource: AppDataSource
) : BaseViewModel() {

    /**
     * Written only by reqArticles, which posts an empty PageData on a null response so observers
     * still get a page.
     */
    private val _works: MutableLiveData<PageData<BaseWorks>> = MutableLiveData()
    val works: LiveData<PageData<BaseWorks>>
        get() = _works

    private val _channels: MutableLiveData<List<CommonType>> = MutableLiveData()
    val channels: LiveData<List<CommonType>>
        get() = _channels

    /**
     * Fed by both getSecondaryArticles and searchArticles, so observers see whichever response was
     * posted last; a null response from either leaves the previous page in place.
     */
    private val _videos: MutableLiveData<PageData<BaseWorks>> = MutableLiveData()
    val videos: LiveData<PageData<BaseWorks>>
        get() = _videos

    private val _weeklyTimeList: SafeLiveData<List<WeeklyItem>> = SafeLiveData()
    val weeklyTimeList: LiveData<List<WeeklyItem>>
        get() = _weeklyTimeList

    // 专题列表
    private val _specialTopics = SafeLiveData<PageData<SpecialTopic>>()
    val specialTopics: LiveData<PageData<SpecialTopic>> get() = _specialTopics

    // 专题对应的作品列表
    private val _topicWorks = SafeLiveData<PageData<BaseWorks>>()
    val topicWorks: LiveData<PageData<BaseWorks>> get() = _topicWorks


    /**
     * Fetches one page of works for the current user, filtered by type and designedType; the
     * optional error handler is passed through to sendRequest.
     */
    fun reqArticles(pageNo: Int, pageSize: Int, type: String, designedType: String, error: ((Throwable) -> Unit)? = null) {
        Timber.e("homePageVideos,designedType:$designedType,type:$type,pageNo:$pageNo,pageSize:$pageSize")
        sendRequest({
            val userId = appDataSource.user().userId
            api.reqWorksByPage(pageNo, pageSize,userId, type, designedType)
        }, {
            if (it != null) {
                Timber.e("article.size=${it.records.size}")
                _works.postValue(it)
            } else {
                _works.postValue(PageData())
            }
        }, error = error)

    }

    fun reqChannels() {
        sendRequest({
            // Requests channels for the fixed code C03; a null response posts nothing, so channels
            // keeps its earlier list or stays unset.
            api.reqChannel("C03")
        }, {
            if (it != null) {
                _channels.postValue(it)
            }
        })
    }

    fun getSecondaryArticles(page: Int, pageSize: Int, labels: String, error: ((Throwable) -> Unit)? = null) {
        sendRequest({
            val userId = appDataSource.user().userId
            // keyword left at the API's default
            api.reqSecondaryListByPage(page, pageSize = pageSize, userId = userId, labels = labels, designedType = "box")
        }, {
            if (it != null) {
                _videos.postValue(it)

                Timber.e("article.size=${it.records.size}")
            }
        }, error = error)
    }
    fun searchArticles(page: Int, pageSize: Int, keyWords: String, labels:String?=null,type: String, error: ((Throwable) -> Unit)? = null) {
        sendRequest({
            val userId = appDataSource.user().userId
            // Arguments are passed by position here, unlike in getSecondaryArticles, so their
            // order must match the parameter order of reqSecondaryListByPage.
            api.reqSecondaryListByPage(page,keyWords, pageSize,userId, labels,type)
        }, {
            if (it != null) {
                _videos.postValue(it)


            }
        }, error = error)
    }

    fun likeOrCancelVideo(video: BaseWorks){
        // The requested state is the opposite of video.isEnamoured: a liked video sends cancel, an
        // unliked one sends enamoured.
        val map = mapOf<String,String>(
            "enamouredState" to if (video.isEnamoured) "cancel" else "enamoured",
            "modelId" to video.id,
            "sourceUserId" to video.sourceUserId,
            "type" to video.designedType,
            "userid" to appDataSource.user().userId
        )
        // The success callback is empty, so neither the video object nor any LiveData reflects the
        // new like state after this call.
        sendRequest({
            api.likeOrCancel(map)
        }, {
        })
    }
    fun reqWeeklyTimeList(error: ((Throwable) -> Unit)? = null){
        sendRequest({
            api.weeklyTimeList()
        },{
            // A null response becomes an empty list, so observers still receive a value.
            _weeklyTimeList.postValue(it?: listOf())
        },error = error)
    }

    /**
     * Posts one page of topic groups to specialTopics, with a null response replaced by an empty
     * PageData.
     */
    fun queryForHomeTopicGroupList(pageNo: Int, pageSize: Int, error: ((Throwable) -> Unit)? = null) {
        sendRequest(
            { api.queryForHomeTopicGroupList(pageNo, pageSize) },
            { response ->
                _specialTopics.postValue(response ?: PageData())
            },
            error = error
        )
    }

    /**
     * Posts one page of works for the given topicId to topicWorks; a null response becomes an
     * empty PageData.
     */
    fun queryForHomeTopicList(pageNo: Int, pageSize: Int, topicId: String, error: ((Throwable) -> Unit)? = null) {
        sendRequest(
            { api.queryForHomeTopicList(pageNo, pageSize, topicId) },
            { response ->
                _topicWorks.postValue(response ?: PageData())
            },
            error = error
        )
    }


}
