/*
 * Backs the video and photo detail screen. Each public method builds a parameter map from its
 * arguments and the signed-in user's id, passes a request lambda to sendRequest from
 * BaseViewModel, and posts the response to one of the private LiveData holders, which the screen
 * observes through the read-only properties. Some holders are shared: editResult gets outcomes
 * from editLoopVideo, updateVideoModel and updatePhoto, and pictureLiveData gets both the deletion
 * marker from deletePicture and the follow status from getUserIsInterest. Failures mostly arrive
 * as false or as a CountResult of "-1", and a few methods report through caller callbacks instead.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SafeLiveData
import androidx.lifecycle.viewModelScope
import com.android.base.app.aac.SingleLiveData
import com.app.base.AppContext
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.StorageManager
import com.app.base.data.models.BaseInteractWorks
import com.app.base.data.models.CommonType
import com.app.base.data.models.FileResponse
import com.app.base.data.models.LoopVideo
import com.app.base.data.models.PageData
import com.app.base.data.models.Portfolio
import com.app.base.data.models.ThreeDPhoto
import com.app.base.data.models.UserInfo
import com.app.base.data.models.VideoResult
import com.app.base.mvvm.BaseViewModel
import com.app.base.widget.dialog.TipsManager
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.data.CountResult
import com.garlafen.fanstown.module.video.data.PublicAlbum
import com.garlafen.fanstown.module.video.data.VideoApi
import com.garlafen.fanstown.module.video.data.collect.MainFolder
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The injected appDataSource supplies the userId sent with most requests. storageManager is read
 * only by jumpGuide.
 */
class VideoPlayViewModel @Inject constructor(
    private val api: VideoApi, private val appDataSource: AppDataSource,
    private val storageManager: StorageManager
) : BaseViewModel() {

    private val _video = MutableLiveData<VideoResult>()
    val videoInfo: LiveData<VideoResult> = _video
    private val _actResult = MutableLiveData<CountResult>()
    val actResult: LiveData<CountResult> = _actResult
    private val _disparityInfo = MutableLiveData<ThreeDPhoto>()
    val disparityInfo: LiveData<ThreeDPhoto> = _disparityInfo
    private val _collectFolders = MutableLiveData<List<MainFolder>>()
    val collectFolders: LiveData<List<MainFolder>> = _collectFolders
    private val _albums = MutableLiveData<PageData<PublicAlbum>>()
    val albums: MutableLiveData<PageData<PublicAlbum>> = _albums
    private val _collectResult = MutableLiveData<CountResult>()
    val collectResult: LiveData<CountResult> = _collectResult
    private val _reports = MutableLiveData<List<CommonType>>()
    val reportTypes: LiveData<List<CommonType>> = _reports
    private val _reportResult = MutableLiveData<Boolean>()
    val reportResult: LiveData<Boolean> = _reportResult
    private val _editResult = MutableLiveData<Boolean>()
    val editResult: LiveData<Boolean> = _editResult
    /**
     * One-shot holder shared by two methods: deletePicture posts the Int 1, and getUserIsInterest
     * posts "mutual" or the api response. It is typed Any, so observers must check the payload
     * type to know which call produced it.
     */
    private val _touristLiveData = SingleLiveData<Any>()
    val pictureLiveData: SingleLiveData<Any> get() = _touristLiveData
    private val _setResult = MutableLiveData<Boolean>()
    val setResult: LiveData<Boolean> = _setResult
    private val _folders = MutableLiveData<List<Portfolio>>()
    val portfolios: LiveData<List<Portfolio>> = _folders
    private val _fActResult = MutableLiveData<Boolean>()
    val folderActResult: LiveData<Boolean> = _fActResult
    /**
     * Holds isFollow, the downloadAfterFinish flag passed through from the caller, and numCount
     * from the follow response, so the observer knows which action ran.
     */
    private val _fansCount = SafeLiveData<Triple<Boolean, Boolean, Int>>()
    val fansCount: LiveData<Triple<Boolean, Boolean, Int>> = _fansCount
    /**
     * Backs loopVideos. videoContentList posts an empty PageData here in place of a null response.
     */
    private val _closeDialog = SafeLiveData<PageData<LoopVideo>>()
    val loopVideos: LiveData<PageData<LoopVideo>> = _closeDialog
    private val _downloadCount = SafeLiveData<CountResult>()
    val downloadCount: LiveData<CountResult> = _downloadCount

    /**
     * Posts only a non-null response, so a null result leaves videoInfo unchanged and nothing
     * signals it.
     */
    fun getVideoDetail(id: String) {
        sendRequest({
            api.reqVideoInfo(id)
        }, {
            it?.let { result -> _video.postValue(result) }
        })
    }

    /**
     * The id is read on each call, so each request carries whichever user appDataSource holds when
     * it is built.
     */
    fun currentUserId() = appDataSource.user().userId
    /**
     * A null sourceUserId is passed through as is. The current user's id is always added.
     */
    fun getStereoPhotos(modelId: String, sourceUserId: String? = null) {
        sendRequest({
            api.reqStereoPhoto(modelId = modelId, sourceUserId = sourceUserId, userId = currentUserId())
        }, {
            it?.let { photo -> _disparityInfo.postValue(photo) }
        })
    }

    /**
     * isEnamoured maps to the server state "enamoured" or "cancel". Both a null response and the
     * error path post CountResult("-1"), so observers can treat "-1" as the failure marker.
     */
    fun likeOrCancel(isEnamoured: Boolean, modelId: String, sourceUserId: String, type: String) {
        sendRequest({
            api.likeOrCancel(mapOf(
                "enamouredState" to if (isEnamoured) "enamoured" else "cancel",
                "modelId" to modelId,
                "sourceUserId" to sourceUserId,
                "type" to type,
                "userid" to currentUserId()
            ))
        }, {
            it?.let { result -> _actResult.postValue(result) } ?: kotlin.run {
                _actResult.postValue(CountResult("-1"))
            }
        }, {
            _actResult.postValue(CountResult("-1"))
        })
    }

    /**
     * An empty folderId means uncollect: "" gives collectState "cancel", and "12" gives "collect".
     * The empty id is still sent as collectFolderId. onSuccess runs only for a non-null response,
     * right after the result is posted.
     */
    fun collectOrCancel(
        collectType: String,
        modelId: String,
        sourceUserId: String,
        folderId: String,
        onSuccess: () -> Unit
    ) {
        sendRequest({
            api.collectOrCancel(mapOf(
                "collectFolderId" to folderId,
                "collectState" to if (folderId.isNotEmpty()) "collect" else "cancel",// 收藏  cancel 取消收藏
                "collectType" to collectType,
                "modelId" to modelId,
                "sourceUserId" to sourceUserId,
                "userId" to currentUserId()
            ))
        }, {
            it?.let { result ->
                _collectResult.postValue(result)
                // This method makes no switch to the main dispatcher, unlike deleteDesign, so
                // onSuccess runs wherever sendRequest invokes this lambda.
                onSuccess()
            } ?: _collectResult.postValue(CountResult("-1"))
        }, {
            _collectResult.postValue(CountResult("-1"))
        })
    }


    /**
     * deleted is called with the same id only when the response is non-null. Nothing is posted to
     * any holder, so a failed delete produces no signal here.
     */
    fun deleteVideo(id: String, deleted: ((String) -> Unit)? = null) {
        sendRequest({
            api.deleteVideo(id)
        }, {
            it?.let {
                deleted?.invoke(id)
            }
        })
    }

    /**
     * designedType is fixed to "normal". The callback is launched on Dispatchers.Main in
     * viewModelScope, so it may touch views, and it is cancelled if the ViewModel is cleared
     * first.
     */
    fun deleteDesign(id: String, deleted: (String) -> Unit) {
        sendRequest({
            api.deleteDesign(mapOf("id" to id, "designedType" to "normal"))
        }, {
            it?.let {
                viewModelScope.launch(Dispatchers.Main) {
                    deleted(id)
                }
            }
        })
    }

    /**
     * The response is posted as is, null included, so collectFolders observers must handle a null
     * list.
     */
    fun getCollectFolders(designedModelId: String, type: String) {
        sendRequest({
            api.getCollectFolderList(designedModelId, type, currentUserId())
        }, {
            _collectFolders.postValue(it)
        })
    }

    /**
     * New folders are always sent with delFlag 0 and isPubliclyVisible true. created receives the
     * response's toString(), or null when the response is null.
     */
    fun createFolder(title: String, type: String, created: (String?) -> Unit = {}) {
        sendRequest({
            api.createFolder(mapOf<String, Any>(
                "delFlag" to 0,
                "isPubliclyVisible" to true,
                "name" to title,
                "type" to type,
                "userId" to appDataSource.user().userId
            ))
        }, {
            created(it?.toString())
        })
    }

    /**
     * Creates a collect folder and hands its new id to created, or null when that fails.
     */
    fun addCollectFolder(name: String, isZh: Boolean, type: String, created: (String?) -> Unit) =
        createFolder(name, type, created)

    /**
     * isFollow maps to "interest" or "cancel". A null response posts nothing to fansCount.
     */
    fun followOrCancel(
        isFollow: Boolean, sourceUserId: String, downloadAfterFinish: Boolean = false
    ) {
        sendRequest({
            api.insertOrUpdateInterestUser(mapOf(
                "sourceUserId" to sourceUserId,
                "interestUserState" to if (isFollow) "interest" else "cancel",
                "userId" to currentUserId()
            ))
        }, { countResult ->
            countResult?.let {
                _fansCount.postValue(Triple(isFollow, downloadAfterFinish, it.numCount))
            }
        })
    }

    /**
     * Only page 1 is requested, with pageSize 10000, so albums beyond that count are not fetched.
     * A null response is replaced by an empty PageData.
     */
    fun getBoxOfContent(contentId: String) {
        sendRequest({
            api.getPublicAlbumList(
                contentId, pageNo = 1, pageSize = 10000, userId = currentUserId()
            )
        }, {
            it?.let {
                _albums.postValue(it)
            } ?: _albums.postValue(PageData())
        })
    }

    /**
     * setResult is true for any non-null response and false for a null response or an error.
     */
    fun setToBox(albumIds: Array<String>, contentId: String, msg: String) {
        sendRequest({
            api.setContentToBox(mapOf(
                "albumIdList" to albumIds,
                "contentId" to contentId,
                "msg" to msg,
                "userId" to currentUserId()
            ))
        }, {
            _setResult.postValue(it != null)
        }, {
            _setResult.postValue(false)
        })
    }

    /**
     * Unlike updateVideoModel, visibility, downloadable and subscribeType come from the caller,
     * while labels, intro and id come from video.
     */
    fun editLoopVideo(
        video: BaseInteractWorks, visibility: Boolean, downloadable: Boolean,
        subscribeType: String, smallPicture: String = ""
    ) {
        sendRequest({
            //编辑 加载封面或不加载
            val params = mutableMapOf<String, Any>(
                "isDownload" to downloadable,
                "labels" to video.labels,
                "intro" to video.intro,
                "subscribeType" to subscribeType,
                "id" to video.id,
                "publiclyVisible" to visibility,
                "userId" to appDataSource.user().userId
            )
            // The key is added only when smallPicture is non-empty, so the default "" omits it
            // entirely instead of sending an empty value.
            if (smallPicture.isNotEmpty()) params["smallPicture"] = smallPicture
            api.insertOrUpdateDesignedVideo(
                params
            )
        }, {
            _editResult.postValue(it != null)
        }, {
            _editResult.postValue(false)
        })
    }

    /**
     * Here subscribeType and title come from video, and isBoxView comes from video.isBoxVideo().
     * Only visibility is taken from the caller. The outcome shares editResult with editLoopVideo
     * and updatePhoto.
     */
    fun updateVideoModel(
        video: BaseInteractWorks, visibility: Boolean
    ) {
        sendRequest({
            api.updateVideo(
                mapOf(
                    "intro" to video.intro,
                    "isBoxView" to video.isBoxVideo(),
                    "isPubliclyVisible" to visibility,
                    "labels" to video.labels,
                    "subscribeType" to video.subscribeType,
                    "title" to video.title,
                    "id" to video.id
                )
            )
        }, {
            _editResult.postValue(it != null)
        }, {
            _editResult.postValue(false)
        })
    }

    /**
     * Report types are requested under the fixed code "C05". A null or empty list posts nothing,
     * and the empty error lambda discards failures, so reportTypes may never emit.
     */
    fun getReportType() {
        sendRequest({
            api.reqReportTypes("C05")
        }, {
            if (!it.isNullOrEmpty()) _reports.postValue(it)
        }, {
        })
    }


    /**
     * videoId is sent as accusationSourceId. reportResult is true for a non-null response and
     * false otherwise.
     */
    fun report(videoId: String, content: String, type: String) {
        sendRequest({
            api.reportVideo(mapOf(
                "accusationSourceId" to videoId,
                "description" to content,
                "type" to type,
                "userId" to currentUserId()
            ))
        }, {
            _reportResult.postValue(it != null)
        }, {
            _reportResult.postValue(false)
        })
    }

    /**
     * shareState is fixed to "share". The item's owner goes in sourceUserId and the sharing user
     * in userId. The response is ignored.
     */
    fun shareInfo(id: String, shareType: String, shareUrl: String, userId: String) {
        sendRequest({
            api.shareInfo(
                mapOf(
                    "modelId" to id,
                    "shareState" to "share",
                    "shareType" to shareType,
                    "sourceUserId" to userId,
                    "url" to shareUrl,
                    "userId" to appDataSource.user().userId
                )
            )
        }, {
        })
    }

    /**
     * The stored user_info entity is read only for its nickName, which may be null. The id comes
     * from AppContext.appDataSource() instead of the injected appDataSource. params is built
     * before the request is sent.
     */
    fun jumpGuide() {
        val entity = storageManager.userStorage().getEntity("user_info", UserInfo::class.java)
        val params = hashMapOf(
            "id" to AppContext.appDataSource().user().userId,
            "nickName" to entity?.nickName,
            "isGuide" to false
        )
        sendRequest({
            api.postUserInfo(params)
        }, {
            // On success, a copy of the local user has isGuide set to false and is saved back, so
            // the stored profile matches the value sent. The response value itself is not checked.
            val user = appDataSource.user().copy()
            user.isGuide = false
            appDataSource.saveUser(user)
        })

    }

    /**
     * Deletion goes through editModel with modelState "delete". Any success callback posts the Int
     * 1 and shows the delete-succeeded tip, whatever the response value.
     */
    fun deletePicture(id: String, portfolioId: String) {
        sendRequest({
            api.editModel(mapOf(
                "id" to id,
                "modelState" to "delete",
                "portfolioId" to portfolioId,
                "userId" to appDataSource.user().userId
            ))
        }, {
            _touristLiveData.postValue(1)
            TipsManager.showMessage(R.string.video_delete_succeed)
        })
    }

    /**
     * Every field is sent on each call, so callers must pass the complete new state, not just the
     * changed values.
     */
    fun updatePhoto(
        intro: String,
        labels: String,
        portfolioId: String,
        isPublic: Boolean,
        isRecreate: Boolean,
        subscribeType: String,
        title: String,
        id: String
    ) {
        sendRequest({
            api.editModel(mapOf<String, Any>(
                "id" to id,
                "intro" to intro,
                "labels" to labels,
                "portfolioId" to portfolioId,
                "isDesignedVideo" to isRecreate, //是按照图片设计视频
                "isPubliclyVisible" to isPublic, // 公开与私密
                "subscribeType" to subscribeType,
                "title" to title, //标题
                "userId" to appDataSource.user().userId
            ))
        }, {
            _editResult.postValue(it != null)
        }, {
            _editResult.postValue(false)
        })
    }

    /**
     * designType defaults to "static". The response is ignored.
     */
    fun viewStereoPhoto(
        modelId: String, sourceUserId: String? = null,
        recommendId: String? = null, designType: String = "static"
    ) {
        sendRequest({
            // A null sourceUserId stays in the map as a null value, while recommendId is added
            // only when it is both non-null and non-empty.
            val params = mutableMapOf(
                "modelId" to modelId,
                "sourceUserId" to sourceUserId,
                "type" to designType,
                "userId" to appDataSource.user().userId
            )
            recommendId?.let {
                if (recommendId.isNotEmpty()) params["recommendId"] = recommendId
            }
            api.addViewRecord(params)
        }, {
        })
    }

    /**
     * When sourceUserId is the current user, the method posts "mutual" without any request.
     * Otherwise the non-null api response is posted to the same holder.
     */
    fun getUserIsInterest(sourceUserId: String) {
        //已互关
        if (sourceUserId == appDataSource.user().userId) {
            _touristLiveData.postValue("mutual")
            return
        }
        sendRequest({
            api.getUserIsInterest(sourceUserId)
        }, {
            it?.let {
                _touristLiveData.postValue(it)
            }
        })
    }

    /**
     * Only a non-null list reaches portfolios.
     */
    fun getPortfolioList() {
        sendRequest({
            api.getPortfolioList(appDataSource.user().userId)
        }, {
            it?.let {
                _folders.postValue(it)
            }
        })
    }

    fun createOrUpdatePortfolio(
        isDelete: Boolean? = null, folderId: String? = null,
        isPubliclyVisible: Boolean? = null, title: String? = null
    ) {
        // The map is inferred as String to String from this first entry, which is why every later
        // value is a string such as "1", "0" or isPubliclyVisible.toString().
        val params = mutableMapOf("userId" to appDataSource.user().userId)
        // Any non-null isDelete, true or false, selects the delete branch. That branch requires
        // folderId, and !! throws before any request if it is null.
        if (isDelete != null) {
            params["delFlag"] = "1"
            params["id"] = folderId!!
        } else {
            // Without folderId the request carries no id. With one, that id is included. title is
            // required on this branch.
            folderId?.let {
                params["id"] = folderId
            }
            params["delFlag"] = "0"
            params["name"] = title!!
            params["isPubliclyVisible"] = isPubliclyVisible.toString()
        }
        sendRequest({
            api.createOrUpdatePortfolio(params)
        }, {
            _fActResult.postValue(it != null)
        }, {
            _fActResult.postValue(false)
        })
    }


    /**
     * Pages through content starting from firstDesignedVideoId. designedType is fixed to "normal"
     * and labels to "". error is handed straight to sendRequest.
     */
    fun videoContentList(
        firstDesignedVideoId: String,
        pageNo: Int,
        pageSize: Int,
        keyword: String = "",
        enterType: String = "",
        error: ((Throwable) -> Unit)? = null
    ) {
        sendRequest({
            api.videoContentList(
                mapOf<String, Any>(
                    "firstDesignedVideoId" to firstDesignedVideoId,
                    "enterType" to enterType,
                    "designedType" to "normal",
                    "pageNo" to pageNo,
                    "pageSize" to pageSize,
                    "keyword" to keyword,
                    "labels" to ""
                )
            )
        }, {
            _closeDialog.postValue(it ?: PageData())
        }, error)
    }

    /**
     * type defaults to "normal". Only a non-null CountResult is posted to downloadCount.
     */
    fun insertOrUpdateDownload(designModelId: String, type: String = "normal") {
        sendRequest({
            api.insertOrUpdateDownload(mapOf<String, Any>(
                "designModelId" to designModelId, "type" to type
            ))
        }, {
            it?.let { result -> _downloadCount.postValue(result) }
        })
    }

    /**
     * Because it is internal, code elsewhere in the module can post to this event as well as
     * postFile.
     */
    internal val _imageUploadedEvent = SingleLiveData<FileResponse>()
    val imageUploadedEvent: LiveData<FileResponse> = _imageUploadedEvent

    fun postFile(filePath: String, error: (Throwable) -> Unit) {
        val file = File(filePath)
        val userId = appDataSource.user().userId.toInt()
        val requestBody = file.asRequestBody("image/*".toMediaType())
        val filePart = MultipartBody.Part.createFormData(
            "smallPicture", file.name, requestBody
        )
        sendRequest({
            api.postFile(userId, filePart)
        }, {
            it?.let {
                _imageUploadedEvent.postValue(it)
            }
        }, error)
    }

}
