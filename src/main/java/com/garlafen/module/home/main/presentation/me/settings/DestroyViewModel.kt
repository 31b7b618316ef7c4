/*
 * Backs the account deletion screen: it requests a verification code for the stored user number
 * and submits the deletion with that code. Results leave through two one-shot LiveData streams.
 * One carries countdown text for the code button; the other carries "success" after deletion is
 * accepted. Errors from either request are shown as tip messages.
 */
package com.garlafen.module.home.main.presentation.me.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.android.base.app.aac.SingleLiveData
import com.android.base.utils.android.views.Resources
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.StorageManager
import com.app.base.mvvm.BaseViewModel
import com.app.base.widget.dialog.TipsManager
import com.garlafen.module.home.R
import com.garlafen.module.home.main.data.MainApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class DestroyViewModel @Inject constructor(
    private val api: MainApi,
    private val appDataSource: AppDataSource,
    private val storageManager: StorageManager

) : BaseViewModel() {
    private val _destroyLiveData = SingleLiveData<String>()
    private val _captchaLiveData = SingleLiveData<String>()
    /**
     * Read once at construction from user storage; getCaptcha reads it with !!, so it must be
     * stored before a code is requested.
     */
    private var userNumber: String? = null

    init {
        userNumber =
            storageManager.userStorage().getString("user_number")
    }

    fun buttonLiveData(): LiveData<String> {
        return _destroyLiveData
    }

    fun textLiveData(): LiveData<String> {
        return _captchaLiveData
    }

    fun getCaptcha(type: String) {
        this.sendRequest({ api.reqGetPhoneCode(userNum = userNumber!!, type = type) }, {
            TipsManager.showMessage(Resources.getString(R.string.main_destroy_send))

        }, { TipsManager.showMessage(message = getErrorMessage(it)) })

        // The countdown starts at once, whatever the request's outcome, and posts "60" down to
        // "0". Each call launches its own job that is not kept, so a second call runs alongside
        // the first on the same LiveData.
        countDownCoroutines(total = 60, scope = viewModelScope, onTick = {
            _captchaLiveData.postValue(it.toString())
        })
    }

    fun destroyNumber(account: String, code: String, isPhone: Boolean) {
        val param = hashMapOf<String, Any>()
        param["code"] = code
        // The account goes under "phoneNumber" or "email" as isPhone decides, and userId is sent
        // as an Int.
        if (isPhone) {
            param["phoneNumber"] = account
        } else {
            param["email"] = account
        }
        param["userId"] = appDataSource.user().userId.toInt()
        this.sendRequest({ api.destroyNumber(param) }, {
            // Only a non-null response counts as success; a null one posts nothing and shows no
            // message.
            if (it != null) {
                _destroyLiveData.postValue("success")
            }
        }, {
            TipsManager.showMessage(message = getErrorMessage(it))
        }



        )


    }

    // Emits total, total - 1, ..., 0 once per second on the main thread.
    private fun countDownCoroutines(
        total: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        return flow {
            for (i in total downTo 0) {
                emit(i)
                // The delay follows each emit, so with total 60 the 0 arrives about 60 seconds
                // after the first value, and the flow completes a second later.
                delay(1000)
            }
        }.flowOn(Dispatchers.Main)
            .onStart { onStart?.invoke() }
            .onCompletion { onFinish?.invoke() }
            .onEach { onTick.invoke(it) }
            .launchIn(scope)
    }

}
