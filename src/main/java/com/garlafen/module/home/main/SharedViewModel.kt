/*
 * Runs the home screen's user session: it loads the current user, logs into the IM client with a
 * token from the server, copies the profile to IM and registers push tokens, and it also fetches
 * the sales activity with image preloading. A young-mode timer keeps usage time in user storage
 * and posts to logoutLiveData once the limit is passed. queryUserInfo starts a chain of steps:
 * user info, recordActive, IM token, IM login, then profile sync and push token. Network calls go
 * through BaseViewModel's sendRequest helpers, and IM results come back through SDK callbacks.
 */
package com.garlafen.module.home.main

import android.net.Uri
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.base.app.aac.SingleLiveData
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.imageloader.Source
import com.app.base.AppContext
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.StorageManager
import com.app.base.data.models.UserInfo
import com.app.base.im.HxInitializer
import com.app.base.mvvm.BaseViewModel
import com.garlafen.module.home.main.data.ActivityData
import com.garlafen.module.home.main.data.ActivityInfo
import com.garlafen.module.home.main.data.MainApi
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient
import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatManager
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMGroupManager
import com.hyphenate.chat.EMUserInfo
import com.hyphenate.chat.EMUserInfoManager
import com.hyphenate.util.EMLog
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import timber.log.Timber

class SharedViewModel @Inject constructor(
    private val api: MainApi,
    private val appDataSource: AppDataSource,
    private val storageManager: StorageManager,
    private val client: EMClient,
    private val userInfoManager: EMUserInfoManager,
    private val chatManager: EMChatManager,
    private val groupManager: EMGroupManager,
) : BaseViewModel() {
    /**
     * Young-mode time used so far, in milliseconds; it is loaded from "young_use_time" and written
     * back after each tick.
     */
    private var timeIndex: Long = 0
    /**
     * 4 * 60 * 1000 * 10 = 2,400,000 ms, so logout is signalled after 40 minutes of use.
     */
    private val maxTime = 4 * 60 * 1000 * 10L
    /**
     * Length of one tick; at this rate the limit is reached after 480 ticks.
     */
    private val interval = 5000L


    /**
     * Gets an empty string when young-mode time exceeds maxTime; the value itself carries nothing.
     */
    val logoutLiveData = SingleLiveData<Any>()


    private val _activityInfo = MutableLiveData<ActivityInfo?>()
    val activityInfo: LiveData<ActivityInfo?> = _activityInfo


    fun youngModeTimer(lifecycleScope: LifecycleCoroutineScope) {

        // Loads the saved time so the count carries over when this screen or the process starts
        // again.
        timeIndex = storageManager.userStorage().getLong("young_use_time", 0L)
        // launchWhenResumed suspends the loop while the lifecycle is below RESUMED, so only
        // foreground time is counted.
        lifecycleScope.launchWhenResumed {
            while (isActive) {
                // While young mode is off, the in-memory counter is reset to zero and nothing is
                // written to storage.
                if (!storageManager.userStorage().getBoolean("opened_young_mode", false)) {
                    timeIndex = 0
                    delay(interval)
                    continue
                }
                Timber.d("isYoungMode")
                // A new day or a different user resets the count, so the limit applies per user
                // per calendar day.
                if (isChangeStatus()) {
                    timeIndex = 0
                }
                // This check runs before the wait, so logout is posted on the first tick after the
                // count passes 2,400,000. The count is not reset here, so it is posted again on
                // every later tick.
                if (timeIndex > maxTime) {
                    logoutLiveData.postValue("")
                }
                delay(interval)
                // Time is added after the wait and saved right after, so the stored value only
                // counts finished intervals.
                timeIndex += interval
                Timber.d("timeIndex =%s", timeIndex)
                storageManager.userStorage().putLong("young_use_time", timeIndex)

            }
        }
    }

    /**
     * Builds the key for the daily reset: today's local date as yyyy-MM-dd together with the
     * current user id.
     */
    private fun getCurrentTime(): EqualsTime {
        val nowTime = System.currentTimeMillis()
        val format = SimpleDateFormat("yyyy-MM-dd").format(Date(nowTime))
        val userId = appDataSource.user().userId
        return EqualsTime(format, userId)
    }

    /**
     * Compares the stored EqualsTime with today's key using ==. On a mismatch it stores the new
     * key and returns true, so the timer is reset once per change of date or user.
     */
    private fun isChangeStatus(): Boolean {
        val equalsTime =
            storageManager.userStorage().getEntity("EqualsTime", EqualsTime::class.java)
        val currentTime = getCurrentTime()
        if (getCurrentTime() == equalsTime) {
            return false
        }
        Timber.d("isChangeStatus")

        storageManager.userStorage().putEntity("EqualsTime", currentTime)
        return true
    }

    /**
     * Starts the login chain. When the user info arrives, it records activity, saves the user
     * under "user_info" and requests the IM token. Profile sync and push token registration run
     * only when the IM login reports true.
     */
    fun queryUserInfo() {
        sendRequest(request = {
            val userId = AppContext.appDataSource().user().userId
            api.getCurrentUserInfo(userId)
        }, success = { data ->
            recordActive()
            data?.let { user ->
                storageManager.userStorage().putEntity("user_info", user)

                // The fetched user's id is used as the IM account, while the token itself is
                // requested with the id held by appDataSource.
                getHxToken(user.id.toString()) {
                    Timber.e("环信登录 result :%s", it)
                    if (it) {
                        asyncIMUserInfo(user)
                        HxInitializer.getPushToken(AppContext.get())
                    }
                }
            }
        })
    }


    /**
     * Copies the profile fields onto a new EMUserInfo under the IM client's current user id and
     * sends it. Failures are only logged.
     */
    internal fun asyncIMUserInfo(currUser: UserInfo) {
        var info = EMUserInfo()
        info.userId = client.getCurrentUser()
        info.nickname = currUser.nickName
        info.avatarUrl = currUser.photo
        info.birth = currUser.birthday
        info.signature = currUser.personSign
        info.phoneNumber = currUser.phoneNumber
        info.email = currUser.email
        info.gender = currUser.gender
        userInfoManager.updateOwnInfo(info, object : EMValueCallBack<String> {
            override fun onSuccess(value: String?) {
                Timber.e("sync userInfo to IM succeed")
            }

            override fun onError(error: Int, errorMsg: String) {
                Timber.e("sync userInfo to IM failed:error:${error},errorMsg:$errorMsg")
            }

        })
    }

    /**
     * A null token ends the chain without calling result; a request error calls result(false).
     */
    private fun getHxToken(id: String, result: (Boolean) -> Unit) {
        sendRequest(request = {
            val userId = appDataSource.user().userId
            api.getHxToken(userId)
        }, success = { token ->
            token?.let {
                imLoginWithToken(id, it, result)
            }
        }, error = {
            result.invoke(false)
        })
    }

    private fun imLoginWithToken(account: String, token: String, result: (Boolean) -> Unit) {
        Timber.e("loginWithToken.account=${account},isLoggedIn=${client.isLoggedIn}")
        client.loginWithToken(account, token, object : EMCallBack {
            override fun onSuccess() {
                Timber.e("loginWithToken.onSuccess")
                // Loads the stored conversations and groups into memory before the caller is told
                // the login worked.
                chatManager.loadAllConversations()
                groupManager.loadAllGroups()
                uploadHonorToken()
                result.invoke(true)
            }

            override fun onError(code: Int, error: String) {
                Timber.e("loginWithToken.onError,code:${code},error:$error")
                // Error code 200 is handled like a success: conversations and groups are loaded
                // and result gets true. The Honor push token is not uploaded on this branch.
                if (code == 200) {
                    chatManager.loadAllConversations()
                    groupManager.loadAllGroups()
                    result.invoke(true)
                } else {
                    result.invoke(false)
                }
            }
        })
    }

    /**
     * Runs only on devices that support Honor push; the token is sent to the IM server when it
     * arrives.
     */
    private fun uploadHonorToken() {
        if (HonorPushClient.getInstance().checkSupportHonorPush(AppContext.get())) {
            HonorPushClient.getInstance().getPushToken(object : HonorPushCallback<String> {
                override fun onSuccess(token: String) {
                    EMLog.e("HonorPushClient", "getPushToken onSuccess: $token")
                    client.sendHonorPushTokenToServer(token)
                }

                override fun onFailure(errorCode: Int, errorString: String) {
                    EMLog.e(
                        "HonorPushClient",
                        "getPushToken onFailure: $errorCode error:$errorString"
                    )
                }
            })
        }
    }


    /**
     * 获取首页活动信息
     */
    fun getSalesActivity(onResult: (ActivityData?, Throwable?) -> Unit) {
        sendRequestSuccessOnly(request = { api.getActivityData() },
            success = { data ->
                data?.let {
                    // Preloads the button image, and the "full" and "old" images when present, so
                    // they are cached before the screen shows them.
                    val imageLoader = ImageLoaderFactory.getImageLoader()
                    imageLoader.preload(
                        AppContext.get(),
                        Source.create(Uri.parse(data.btnUrl))
                    )
                    data.url?.let { url ->
                        if (url.containsKey("full"))
                            imageLoader.preload(
                                AppContext.get(),
                                Source.create(Uri.parse(url["full"]))
                            )
                        if (url.containsKey("old"))
                            imageLoader.preload(
                                AppContext.get(),
                                Source.create(Uri.parse(url["old"]))
                            )
                    }
                    // onResult is called once the preloads have been started, not when they
                    // finish. A null body gives (null, null) and a failed request gives (null,
                    // throwable).
                    onResult(data, null)
                } ?: onResult(null, null)
            },
            error = { onResult(null, it) }
        )
    }


    /**
     * Reports activity to the server and ignores the result.
     */
    private fun recordActive() {
        sendRequest(request = {
            api.recordActive()
        }, success = {})
    }
}
