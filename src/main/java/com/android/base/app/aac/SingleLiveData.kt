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

    private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) = super.observe(owner, once(observer))

    override fun observeForever(observer: Observer<in T>) = super.observeForever(once(observer))

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
        } else {
            wrappers.values.remove(observer)
            super.removeObserver(observer)
        }
    }

    private fun once(observer: Observer<in T>): Observer<T> {
        var seen = version
        val wrapper = Observer<T> {
            if (version > seen) {
                seen = version
                observer.onChanged(it)
            }
        }
        wrappers[observer] = wrapper
        return wrapper
    }
}
