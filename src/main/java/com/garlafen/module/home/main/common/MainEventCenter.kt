package com.garlafen.module.home.main.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.base.app.aac.SingleLiveData
import com.app.base.data.models.CommonType
import com.garlafen.module.home.main.presentation.me.user.InputBean
import javax.inject.Inject

/**
 * Shared LiveData holders for the home screens. Setters use postValue, so they can be called from
 * any thread; observers get the value later on the main thread. The keyword is set at once (its
 * callers are on the main thread), so the tabs of a new search see only the new word.
 */
class MainEventCenter @Inject constructor() {

    private val _keyWord = MutableLiveData<String>()
    val keyWord: LiveData<String> get() = _keyWord
    fun setKeyWord(key : String) {
        _keyWord.value = key
    }

    private val _drawerStatus = MutableLiveData<Boolean>()
    val drawerStatus: LiveData<Boolean> get() = _drawerStatus
    fun setStatus(isOpen: Boolean? = null) {
        if (isOpen != null) {
            _drawerStatus.postValue(isOpen)
        } else {
            // With no argument the state flips. Null or unset counts as closed, so the first
            // toggle opens. The value read is the last one dispatched, not one still pending.
            _drawerStatus.postValue(drawerStatus.value != true)
        }
    }

    private val _selectedChannel = MutableLiveData<CommonType>()
    val selectedChannel: LiveData<CommonType> get() = _selectedChannel
    fun setChannel(channel: CommonType) {
        _selectedChannel.postValue(channel)
    }
    val videoCover = SingleLiveData<String>()
    val inputLiveData = SingleLiveData<InputBean>()

    //user status event
    private val userStatus = SingleLiveData<Any>()
    val statusLiveData: SingleLiveData<Any> get() = userStatus

    private val _designedType: MutableLiveData<String> = MutableLiveData<String>()
    val designedType: LiveData<String> get() = _designedType
    fun setDesignedType(type: String) {
        _designedType.postValue(type)
    }
}
