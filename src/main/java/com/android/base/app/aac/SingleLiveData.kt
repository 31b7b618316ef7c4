package com.android.base.app.aac

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for events: an observer gets each value set after it began to observe, once, and
 * never a value set before, so a recreated view does not see an old event again.
 */
open class SingleLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) = super.observe(owner, once(observer))

    override fun observeForever(observer: Observer<in T>) = super.observeForever(once(observer))

    private fun once(observer: Observer<in T>): Observer<T> {
        var seen = version
        return Observer {
            if (version > seen) {
                seen = version
                observer.onChanged(it)
            }
        }
    }
}
