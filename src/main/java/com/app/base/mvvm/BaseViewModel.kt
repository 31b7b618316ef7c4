/*
 * Runs HttpResult requests for view models: it checks the network, runs the request off the main
 * thread and turns unsuccessful results into ApiErrorException. It also logs every failure and
 * reports it to Bugly. sendRequest still calls success with null after a failure,
 * sendRequestSuccessOnly suppresses that call, and getErrorMessage shares the same lazily created
 * AppErrorHandler.
 */
package com.app.base.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.base.utils.android.views.Resources
import com.android.sdk.net.core.exception.ApiErrorException
import com.app.base.AppContext
import com.app.base.R
import com.app.base.app.AppErrorHandler
import com.app.base.data.api.HttpResult
import com.app.base.widget.dialog.TipsManager
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

open class BaseViewModel : ViewModel() {

    private val errorHandler by lazy { AppErrorHandler() }

    fun <T> sendRequest(
        request: suspend () -> HttpResult<T>?,
        success: (T?) -> Unit,
        error: ((Throwable) -> Unit)? = null
    ) {
        //发生请求之前，先判断网络是否可用
        if (!AppContext.isNetworkAvailable()) {
            // With no network, error gets a RuntimeException carrying the no-network text, a tip
            // is shown, and success is never called.
            error?.invoke(RuntimeException(Resources.getString(R.string.base_error_no_network)))
            TipsManager.showMessage(Resources.getString(R.string.base_error_no_network))
            return
        }

        //在主线程开启一个协程发起请求
        viewModelScope.launch(Dispatchers.Main) {
            val response = sendRequestWithExceptionHandler(request, error)
            // This also runs after a failure, with null; cancellation skips it because the
            // exception is rethrown.
            success(response)
        }
    }

    /** The same request with its success block written after the call. */
    fun <T> sendRequest(request: suspend () -> HttpResult<T>?, success: (T?) -> Unit) = sendRequest(request, success, null)

    /**
     * sendRequest also calls success(null) after a failure; here success runs only when the
     * request succeeded.
     */
    protected fun <T> sendRequestSuccessOnly(
        request: suspend () -> HttpResult<T>?,
        success: (T?) -> Unit,
        error: ((Throwable) -> Unit)? = null
    ) {
        // Each call has its own flag, which the error wrapper sets inside the catch block before
        // the null value comes back, so success(null) is then dropped. A null HttpResult raises no
        // error, so it still reaches success(null).
        var failed = false
        sendRequest(request, { if (!failed) success(it) }, { failed = true; error?.invoke(it) })
    }

    /**
     * 发起请求，并带有异常回调
     */
    private suspend fun <T> sendRequestWithExceptionHandler(
        respBlock: suspend () -> HttpResult<T>?,
        errBlock: ((Throwable) -> Unit)? = null
    ): T? {
        return try {
            //开启协程，在IO线程请求网络，不阻塞UI线程
            withContext(Dispatchers.IO) {
                // A null HttpResult skips the run block, so null is returned without calling
                // errBlock.
                respBlock()
            }?.run {
                //网络请求成功
                if (isSuccess()) {
                    data
                } else {
                    throw ApiErrorException(code, message)
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops; neither errBlock nor success runs.
            if (e is CancellationException) throw e
            e.printStackTrace()
            val errorMessage = errorHandler.handleErrorWithResult(e, isLogError = true)
            when (e) {
                is ApiErrorException -> {
                    Timber.e(
                        "ApiErrorException,code:${e.code},message:${e.message}"
                    )
                }
                else -> {
                    Timber.e(
                        "Exception:${errorMessage}"
                    )
                }
            }
            // Any other exception is reported with the handled message before errBlock runs and
            // null is returned.
            CrashReport.postCatchedException(RuntimeException(errorMessage.toString(), e))
            errBlock?.invoke(e)
            null
        }
    }

    protected fun getErrorMessage(e: Throwable): CharSequence {
        return errorHandler.handleErrorWithResult(e, isLogError = true)
    }
}
