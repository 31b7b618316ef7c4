/*
 * Handles login, registration and email-code flows: each public method wraps an AccountApi call in
 * a BaseViewModel request helper and sends the outcome either into LiveData or into a callback
 * from the caller. Successful logins save the user through AppDataSource before posting it to
 * loginData, while failed logins post a Resource error to loginState. Requests for a phone or
 * email code publish the returned code and drive a one-second countdown whose remaining seconds
 * are posted as strings to captchaLiveData.
 */
package com.garlafen.module.account.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SafeLiveData
import androidx.lifecycle.viewModelScope

import com.android.base.app.aac.SingleLiveData
import com.android.base.data.Resource
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.StorageManager
import com.app.base.data.models.User
import com.app.base.mvvm.BaseViewModel
import com.app.base.widget.dialog.TipsManager
import com.blankj.utilcode.util.AppUtils
import com.garlafen.module.account.data.AccountApi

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

import timber.log.Timber

class LoginViewModel @Inject constructor(
    private val api: AccountApi,
    internal val appDataSource: AppDataSource,
    internal val storageManager: StorageManager
) : BaseViewModel() {

    /**
     * Receives only error resources in this class; a successful login is reported through
     * loginData instead.
     */
    private val _loginState = MutableLiveData<Resource<Any>>()
    val loginState: LiveData<Resource<Any>> = _loginState

    internal val _loginData = SafeLiveData<User>()
    val loginData: LiveData<User> = _loginData

    private val _verificationCode = MutableLiveData<String>()
    val verificationCode: LiveData<String> = _verificationCode

    /**
     * Carries the remaining countdown seconds as text, for example "60" down to "0".
     */
    internal val _captchaLiveData = SingleLiveData<String>()
    val captchaLiveData: LiveData<String> = _captchaLiveData

    fun wechatLogin(authCode: String) {
        val param=mapOf("code" to authCode,"os" to "android","ver" to AppUtils.getAppVersionName(),
            "proj" to "app" )
        sendRequest(request = { api.wechatLogin(param) },
            success = { user ->
                user?.let {
                    appDataSource.saveUser(it)
                    _loginData.postValue(it)
                }
            },
            error = { e ->
                _loginState.postValue(Resource.error(e))
            })
    }

    fun getVerificationCode(phoneNumber: String) {
        sendRequestSuccessOnly(request = { api.getVerificationCode(phoneNumber) },
            success ={ code ->
                _verificationCode.postValue(code ?: "success")
            },
            error = { e ->
                TipsManager.showMessage(getErrorMessage(e))
            })
        // The countdown starts right away, without waiting for the request's result; getMailCode
        // starts its countdown only inside its success callback.
        countDownCoroutines(60,viewModelScope,{
            _captchaLiveData.postValue(it.toString())
        })
    }

    /**
     * 发送邮箱验证码
     */
    fun getMailCode(email: String) {
        // Reuses the same endpoint as the phone flow, with the extra "email" argument.
        sendRequestSuccessOnly(request = { api.getVerificationCode(email, "email") },
            success ={ code ->
                _verificationCode.postValue(code ?: "success")
                // 启动倒计时
                countDownCoroutines(60,viewModelScope,
                    onTick = {
                        _captchaLiveData.postValue(it.toString())
                    })
            },
            error = { e ->
                TipsManager.showMessage(getErrorMessage(e))
            })
    }
    fun verificationCodeLogin(authCode: String, phoneNumber: String) {
        val param=mapOf("code" to authCode,"phoneNumber" to phoneNumber)
        sendRequest(request = { api.verificationCodeLogin(param) },
            success = { user ->
                user?.let {
                    Timber.e("phoneNumber:$phoneNumber")
                    appDataSource.saveUser(it)
                    storageManager.userStorage().putString("user_number",phoneNumber)
                    storageManager.userStorage().putBoolean("user_number_type", true)
                    _loginData.postValue(it)
                }
            },
            error = { e ->
                _loginState.postValue(Resource.error(e))
            })
    }

    /**
     * Unlike the map-based calls above, the request passes the username and password to the API as
     * separate arguments.
     */
    fun accountLogin(username: String, password: String) {
        val param = mapOf("account" to username, "password" to password)
        sendRequest(request = { api.accountLogin(username, password) },
            success =  { user ->
                user?.let {
                    Timber.e("username:%s",username)
                    appDataSource.saveUser(it)
                    storageManager.userStorage().putString("user_number",username)
                    storageManager.userStorage().putBoolean("user_number_type", false)
                    _loginData.postValue(it)
                }
            },
            error = { e ->
                _loginState.postValue(Resource.error(e))
            })
    }

    /**
     * 邮箱注册
     */
    fun registerWithEmail(email: String, code: String, password: String, onResult : (code: Int, throwable: Throwable?)->Unit) {
        val param = mapOf("email" to email, "code" to code, "password" to password)
        // All three callback methods report a result code of 1 with a null throwable on success,
        // or -1 with the error on failure, so the caller must check the code before reading the
        // throwable.
        sendRequestSuccessOnly(request = { api.register(param) },
            success = { onResult(1, null)},
            error = { e ->
                onResult(-1, e)
            })
    }

    //重设密码
    fun updatePassword(email: String, newPwd: String, repeatPwd: String, onResult: (code: Int, throwable: Throwable?)->Unit) {
        // Both password fields are sent as given; this method does not check that they match.
        val param=mapOf("email" to email,"newPassword" to newPwd,"repeatPassword" to repeatPwd)
        sendRequestSuccessOnly(request = { api.updatePassword(param) },
            success = { onResult(1, null) },
            error = { e ->
                onResult(-1, e)
            })
    }

    /**
     * 校验邮箱验证码
     */
    fun validateCode(email: String, code: String, onResult: (code: Int, throwable: Throwable?)->Unit) {
        sendRequestSuccessOnly(request = { api.validateCode(email, code) },
            success = {
                onResult(1, null)
            },
            error = { e ->
                onResult(-1, e)
            })
    }

    /**
     * 协程实现倒计时
     *  @param total Int
     *  @param scope CoroutineScope
     *  @param onStart Function0<Unit>?
     *  @param onTick Function1<Int, Unit>
     *  @param onFinish Function0<Unit>?
     *  @return Job
     */
    private fun countDownCoroutines(
        total: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        // With total = 60 the flow emits 61 values, 60, 59, ... 0, each followed by a one-second
        // delay, so onFinish runs about 61 seconds after the start.
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.Main)
            .onStart {
                onStart?.invoke()
            }
            .onCompletion {
                // onCompletion runs when the flow completes and also when the job is cancelled,
                // for example when the scope is cancelled.
                onFinish?.invoke()
            }
            .onEach {
                onTick.invoke(it)
            }
            .launchIn(scope)
    }

}
