/*
 * Shares a member-change flag through LiveData. postValue lets any thread call it, and fast
 * repeated posts may deliver only the last value.
 */
package com.garlafen.module.box.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class BoxEventCenter @Inject constructor() {

    private val _boxMember = MutableLiveData<Boolean>()
    val boxMember: LiveData<Boolean> get() = _boxMember

    /**
     * 通知会员状态变化
     */
    fun noticeMemberChange(refresh: Boolean) {
        _boxMember.postValue(refresh)
    }

}
