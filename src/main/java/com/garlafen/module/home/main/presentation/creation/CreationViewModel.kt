/*
 * Uploads a local video file to the backend in chunks of 5 MiB, then submits its metadata through
 * MainApi, and also loads portfolios, uploads a cover image and queries a wait state. Chunks go
 * strictly one after another: each OkHttp callback enqueues the next index, so the two index
 * lists, call and canceled are shared between the caller's thread and OkHttp's callback threads.
 * fileUpload has to start every pass because it clears the index lists and resets canceled, and
 * cancelUpload stops the chain after the request in flight. Chunk results reach the caller through
 * OnUploadCallback, while the other requests go through the inherited sendRequest and publish into
 * LiveData.
 */
package com.garlafen.module.home.main.presentation.creation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SafeLiveData

import com.android.base.app.aac.SingleLiveData
import com.android.base.utils.android.views.Resources
import com.android.sdk.cache.data.TypeFlag
import com.app.base.AppContext
import com.app.base.data.DataContext
import com.app.base.data.OkhttpProvider
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.StorageManager
import com.app.base.data.models.FileResponse
import com.app.base.data.models.Portfolio
import com.app.base.data.models.UserInfo
import com.app.base.data.uploadHttpConfig
import com.app.base.mvvm.BaseViewModel
import com.app.base.utils.createTraceId
import com.app.base.widget.dialog.TipsManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.garlafen.module.home.R
import com.garlafen.module.home.main.data.MainApi
import com.garlafen.module.home.main.data.WaitState

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.net.URLEncoder

import javax.inject.Inject

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import timber.log.Timber

/**
 * Chunk uploads bypass MainApi and are sent with their own OkHttp client and hand-built requests.
 */
class CreationViewModel @Inject constructor(
    private val api: MainApi,
    private val appDataSource: AppDataSource,
    private val storageManager: StorageManager,
) :
    BaseViewModel() {
    /**
     * Holds the most recently enqueued chunk request so cancelUpload can cancel it.
     */
    private var call: Call? = null

    /**
     * 自己维护的一个是否上传被取消的标记位，作用是通知 okhttp 的回调方法，是否停止上传下一片
     */
    internal var canceled: Boolean = false

    private val _uploadRes = MutableLiveData<Boolean>()
    val uploadRes: LiveData<Boolean> = _uploadRes

    private val _portfolios = MutableLiveData<List<Portfolio>>()
    val portfolios: LiveData<List<Portfolio>> = _portfolios

    private val _mergeRes = MutableLiveData<Boolean>()
    val mergeRes: LiveData<Boolean> = _mergeRes

    /**
     * Built on the first chunk upload from uploadHttpConfig, apart from the client behind MainApi.
     */
    private val okhttpClient: OkHttpClient by lazy {
        OkhttpProvider().getOkHttpClient(uploadHttpConfig)
    }

    /**
     * The flag is set before cancelling, so the callback raised by the cancellation sees it and
     * does not enqueue the next chunk; that cancelled call still reaches onFailure and reports
     * PIECE_UPLOAD_FAILED. Any exception here is only printed.
     */
    fun cancelUpload() {
        kotlin.runCatching {
            canceled = true
            call?.cancel()
            TipsManager.showMessage(Resources.getString(R.string.main_upload_canceled))
        }.onFailure { it.printStackTrace() }
    }

    /**
     * onStart runs on the thread that called fileUpload; the other three are called from OkHttp's
     * callback threads, not the main thread.
     */
    interface OnUploadCallback {
        fun onStart()

        fun onProgress(percent: Int)

        fun onFailed(code: Int, msg: String)

        fun onCompleted()
    }

    /**
     * Codes passed as the first argument of onFailed.
     */
    val FILE_NOT_EXIT = 10081
    val FILE_TO_LARGE = 10082
    val PIECE_UPLOAD_FAILED = 10083

    /**
     * 5 × 1024 × 1024 = 5,242,880 bytes; every chunk but the last has exactly this size.
     */
    val PIECE_BLOCK_SIZE = 5 * 1024 * 1024L

    /**
     * 请求响应失败或者网络错误的分片索引集合
     */
    internal val failedPieceIndexes: MutableList<Int> = mutableListOf()

    /**
     * 上传成功的分片索引集合
     */
    internal val succeedPieceIndexes: MutableList<Int> = mutableListOf()


    /**
     * A missing file reports FILE_NOT_EXIT and returns before onStart, so no chunk is sent.
     */
    fun fileUpload(filePath: String, md5: String, callback: OnUploadCallback) {
        succeedPieceIndexes.clear()
        failedPieceIndexes.clear()

        val file = File(filePath)
        if (!file.exists()) {
            callback.onFailed(FILE_NOT_EXIT, "文件不存在")
            return
        }

        // The count below is the ceiling of fileSize / PIECE_BLOCK_SIZE, and the comparison is
        // true only for an exact multiple: 10,485,760 bytes gives 2 chunks, 12,582,912 gives 2 + 1
        // = 3, and an empty file gives 0 + 1 = 1.
        val fileSize = file.length()
        // 分片总个数
        val totalBlockCount =
            if ((fileSize - 1L) / PIECE_BLOCK_SIZE < fileSize / PIECE_BLOCK_SIZE) {
                (fileSize / PIECE_BLOCK_SIZE)
            } else {
                (fileSize / PIECE_BLOCK_SIZE) + 1
            }.toInt()
        Timber.e("file:${file.absolutePath}----size:${fileSize} ----totalBlockCount:${totalBlockCount}")
        // Read once per pass and sent as the is-adolescent header on every chunk.
        val isAdolescent = AppContext.storageManager()
            .userStorage()
            .getBoolean("opened_young_mode", false)
        callback.onStart()

        // Reset after onStart so a cancel from an earlier pass does not stop this one.
        canceled = false
        // Starts the chain at index 0; every later index is enqueued from the previous chunk's
        // callback.
        pieceUpload(
            appDataSource.user().userId,
            file,
            md5,
            0,
            fileSize,
            totalBlockCount,
            isAdolescent,
            callback,
        )
    }

    /**
     * 分片上传
     */
    internal fun pieceUpload(
        userId: String,
        file: File,
        md5: String,
        index: Int,
        fileSize: Long,// 文件总大小
        totalBlockCount: Int,// 总分片数量
        isAdolescent: Boolean,
        callback: OnUploadCallback,
    ) {
        // index is 0-based; the URL carries it 1-based as chunkNumber and unchanged as datasetId.
        Timber.e("start upload piece:${index}")

        // Each chunk gets its own trace id.
        val traceId = createTraceId()
        // 分块大小
        val curBlockSize =
            if (totalBlockCount == 1) {
                // A single chunk carries the whole file, including the zero-byte case.
                fileSize
            } else {
                if (index + 1 < totalBlockCount) {
                    PIECE_BLOCK_SIZE
                } else {
                    // The last chunk takes the remainder: for 12,582,912 bytes at index 2 it is
                    // 12,582,912 − 10,485,760 = 2,097,152 bytes. index * PIECE_BLOCK_SIZE is a
                    // Long product, so offsets beyond 2 GiB do not overflow.
                    fileSize - index * PIECE_BLOCK_SIZE
                }
            }

        // 将当前块的大小的字节数组
        val buffer = ByteArray(curBlockSize.toInt())
        // 将当前块的数据先读入字节数组中
        RandomAccessFile(file, "r").use { raf ->
            raf.seek(index * PIECE_BLOCK_SIZE)
            // The file is reopened for every chunk and read from offset index * PIECE_BLOCK_SIZE
            // into a buffer sized for this chunk.
            raf.read(buffer)
        }
        // 将字节数组转成请求体对象
        val requestBody =
            buffer.toRequestBody("application/octet-stream".toMediaType(), 0, buffer.size)
        // md5 is sent both as identifier and as chunkPath, and the file name is URL-encoded as
        // UTF-8.
        val uploadUrl =
            "${DataContext.baseApiUrl()}jeecg-boot/cube/designedVideo/upload?userId=$userId&identifier=$md5&chunkNumber=${index + 1}&chunkPath=$md5&filename=${URLEncoder.encode(file.name, "UTF-8")}&datasetId=$index"

        val request =
            Request.Builder()
                .url(uploadUrl)
                .addHeader("X-Access-Token", appDataSource.user().token)// header: Token
                .addHeader("platform", "android")
                .addHeader("ver", AppUtils.getAppVersionName())
                .addHeader("x-b3-traceid", traceId)
                .addHeader("is-adolescent", if (isAdolescent) "1" else "0")
                .post(requestBody)// body: 当前分片的字节
                .build()

        // enqueue returns at once, and both callbacks below run on OkHttp's dispatcher threads.
        val call = okhttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                // Each failed chunk is reported and recorded, yet the chain moves on to the next
                // index; nothing is retried within the pass.
                callback.onFailed(PIECE_UPLOAD_FAILED, e.message ?: "")
                // 记录分片上传失败的索引
                failedPieceIndexes.add(index)
                // The chain ends after the last index or once cancelUpload has run.
                if (index + 1 != totalBlockCount && !canceled && !call.isCanceled()) {
                    pieceUpload(
                        userId,
                        file,
                        md5,
                        index + 1,
                        fileSize,
                        totalBlockCount,
                        isAdolescent,
                        callback,
                    )
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // Closed first because the body is never read; code and isSuccessful stay usable
                // after closing.
                response.close()
                if (!response.isSuccessful) {
                    // A non-2xx status takes the same path as a network error: reported, recorded,
                    // chain continues.
                    onFailure(call, IOException("HTTP ${response.code}"))
                    return
                }
                Timber.e("piece:${index + 1} upload succeed:${response.isSuccessful},thread:${Thread.currentThread().name}")
                // 记录文件上传成功的分片索引
                succeedPieceIndexes.add(index)
                // Removes by value, clearing an index that an earlier failure recorded.
                if (failedPieceIndexes.contains(index))
                    failedPieceIndexes.remove(index)

                // Integer percent of succeeded chunks: 1 of 3 gives 33, 2 of 3 gives 66, 3 of 3
                // gives 100.
                val percent: Int = succeedPieceIndexes.size * 100 / totalBlockCount
                callback.onProgress(percent)
                Timber.e("upload progress:${percent}")
                // onCompleted fires only when every chunk of the pass succeeded.
                if (succeedPieceIndexes.size == totalBlockCount) {
                    Timber.e("all pieces are uploaded!!!")
                    callback.onCompleted()
                } else {
                    // When the last index finishes with failures on record, no onCompleted is
                    // sent; the caller has only the earlier onFailed calls.
                    if (index + 1 == totalBlockCount) {
                        // 这里意味着文件上传已经进行了一轮了
                        // 全部的文件分片已经上传完毕了
                        // 但是分片文件可能存在上传失败的情况，此时只记录日志
                        if (succeedPieceIndexes.size + failedPieceIndexes.size == totalBlockCount) {
                            if (failedPieceIndexes.size > 0) {
                                Timber.e("${failedPieceIndexes.size} pieces are upload failed!!!")
                            }
                        }
                    } else if (!canceled && !call.isCanceled()) {
                        // 继续上传下一个分片
                        pieceUpload(
                            userId,
                            file,
                            md5,
                            index + 1,
                            fileSize,
                            totalBlockCount,
                            isAdolescent,
                            callback,
                        )
                    }
                }
            }
        })
        // Stored after enqueue, replacing the previous chunk's call.
        this.call = call
    }

    /**
     * Sends the metadata with fileMd5, the same identifier the chunk URLs carried, through
     * api.mergeFiles; mergeRes receives true for a non-null result and false for a null result or
     * an error.
     */
    fun mergeModels(
        fileName: String,
        fileMd5: String,
        title: String,
        intro: String,
        designedVideo: Boolean,
        publiclyVisible: Boolean,
        labels: String,
        portfolios: String,
        subscribeType: String,
        coverImage: String,
        mediaId: String,
        msgType: String = "",
    ) {
        // A missing cached user_info entity or a missing region yields an empty location.
        val userInfo: UserInfo? =
            storageManager.userStorage().getEntity(
                "user_info",
                object : TypeFlag<UserInfo>() {}.type,
            )

        val region = userInfo?.region ?: ""
        // portfolios is sent as portfolioId, while delFlag and isWebaApply are fixed at 0 and
        // false.
        val params = mapOf(
            "delFlag" to 0,
            "designedVideo" to designedVideo,
            "filename" to fileName,
            "identifier" to fileMd5,
            "intro" to intro,
            "isWebaApply" to false,
            "labels" to labels,
            "location" to region,
            "msgType" to msgType,
            "portfolioId" to portfolios,
            "publiclyVisible" to publiclyVisible,
            "smallPicture" to coverImage,
            "smallPictureFileId" to mediaId,
            "subscribeType" to subscribeType,
            "title" to title,
            "userId" to appDataSource.user().userId,
        )
        sendRequest(
            { api.mergeFiles(params) },
            {
                if (it != null) _mergeRes.postValue(true) else _mergeRes.postValue(false)
            },
            {
                _mergeRes.postValue(false)
            },
        )
    }

    /**
     * Only a non-null list is posted, so a null result leaves the last value in portfolios.
     */
    fun getPortfolioList() {
        sendRequest({
            val userId = appDataSource.user().userId
            api.getPortfolioList(userId)
        }, {
            if (it != null) {
                _portfolios.postValue(it)
            }
        })
    }

    private val _imageUploadedEvent = SingleLiveData<FileResponse>()
    val imageUploadedEvent: LiveData<FileResponse> = _imageUploadedEvent

    fun postFile(filePath: String, error: (e: Throwable) -> Unit) {
        val file = File(filePath)
        // toInt throws NumberFormatException for a non-numeric userId, before any request is
        // built.
        val userId = appDataSource.user().userId.toInt()
        val requestFile = file.asRequestBody("image/*".toMediaType())
        val body =
            MultipartBody.Part.createFormData("smallPicture", file.name, requestFile)

        sendRequest({
            api.postFile(userId, body)
        }, { fileResponse ->
            fileResponse?.let {
                // The local image is deleted only after a non-null response; on error or a null
                // result it stays on disk.
                FileUtils.delete(filePath)
                _imageUploadedEvent.postValue(it)
            }
        }, error)
    }

    private val _waitState = SafeLiveData<WaitState>()
    val waitState: LiveData<WaitState> = _waitState

    /**
     * A null response is replaced with WaitState(0, 0), so observers still get a value after a
     * successful call; failures go only to error.
     */
    fun requestWaitState(type: String, error: (e: Throwable) -> Unit) {
        sendRequest(
            { api.queryDesignVideoOrModelWaitTime(type) },
            { waitState ->
                _waitState.postValue(waitState ?: WaitState(0, 0))
            },
            error,
        )
    }

}
