package com.app.base.data.app

import com.android.sdk.net.core.service.ServiceFactory
import com.app.base.data.models.User
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import timber.log.Timber

/**
 * The logged-in user, kept in the stable storage so that a login outlasts the process.
 */
class AppDataSource(serviceFactory: ServiceFactory, private val storageManager: StorageManager) {

    private val appApi = serviceFactory.create(AppApi::class.java)

    @Volatile
    private var user: User? = null

    fun user(): User = user
        ?: (storageManager.stableStorage().getEntity(KEY_APP_USER, User::class.java) ?: User.NOT_LOGIN).also { user = it }

    fun saveUser(user: User) {
        storageManager.stableStorage().putEntity(KEY_APP_USER, user)
        this.user = user
    }

    /**
     * Logs out of the backend (unless the token is known to be invalid already) and of the IM
     * service, and forgets the user.
     */
    suspend fun logout(notifyServer: Boolean = true) {
        if (notifyServer) {
            // Offline or refused, the user is logged out here all the same.
            runCatching { appApi.logout() }.onFailure { Timber.e(it, "logout") }
        }
        EMClient.getInstance().logout(true, object : EMCallBack {
            override fun onSuccess() {}

            override fun onError(code: Int, error: String) {
                Timber.e("IM logout failed, code:$code,message:$error")
            }
        })
        storageManager.stableStorage().remove(KEY_APP_USER)
        user = User.NOT_LOGIN
    }
}
