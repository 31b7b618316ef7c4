package com.android.base.app.aac

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Events by tag: what is posted to getSender(tag) reaches the observers of getReceiver(tag) that
 * are observing at that time.
 */
open class LiveBus {

    private val channels = HashMap<String, SingleLiveData<Any?>>()

    fun getSender(tag: String): MutableLiveData<Any?> = synchronized(channels) {
        channels.getOrPut(tag) { SingleLiveData() }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getReceiver(tag: String): LiveData<T> = getSender(tag) as LiveData<T>
}
