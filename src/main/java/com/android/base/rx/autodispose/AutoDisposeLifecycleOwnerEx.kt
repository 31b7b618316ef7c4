/*
 * Gives each implementing LifecycleOwner member extensions on the five RxJava 2 stream types, each
 * handing the stream and the implementing owner to AutoDisposeUtils.bindLifecycle and returning
 * that call's result. Being interface members, they are in scope only inside the implementer's own
 * code.
 */
package com.android.base.rx.autodispose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface AutoDisposeLifecycleOwnerEx : LifecycleOwner {
    /**
     * Inside an extension a plain this is the stream, so the labelled this@ is what passes the
     * owner as the second argument.
     */
    fun <T> Observable<T>.autoDispose() = AutoDisposeUtils.bindLifecycle(this, this@AutoDisposeLifecycleOwnerEx)

    fun <T> Single<T>.autoDispose() = AutoDisposeUtils.bindLifecycle(this, this@AutoDisposeLifecycleOwnerEx)

    fun <T> Flowable<T>.autoDispose() = AutoDisposeUtils.bindLifecycle(this, this@AutoDisposeLifecycleOwnerEx)

    fun <T> Maybe<T>.autoDispose() = AutoDisposeUtils.bindLifecycle(this, this@AutoDisposeLifecycleOwnerEx)

    fun Completable.autoDispose() = AutoDisposeUtils.bindLifecycle(this, this@AutoDisposeLifecycleOwnerEx)

    /**
     * Same delegation as autoDispose, but the chosen Lifecycle.Event is also forwarded to
     * bindLifecycle as a third argument.
     */
    fun <T> Observable<T>.autoDisposeOn(event: Lifecycle.Event) = AutoDisposeUtils.bindLifecycle(this, this@AutoDisposeLifecycleOwnerEx, event)

    fun <T> Single<T>.autoDisposeOn(event: Lifecycle.Event) = AutoDisposeUtils.bindLifecycle(this, this@AutoDisposeLifecycleOwnerEx, event)

    fun <T> Flowable<T>.autoDisposeOn(event: Lifecycle.Event) = AutoDisposeUtils.bindLifecycle(this, this@AutoDisposeLifecycleOwnerEx, event)

    fun <T> Maybe<T>.autoDisposeOn(event: Lifecycle.Event) = AutoDisposeUtils.bindLifecycle(this, this@AutoDisposeLifecycleOwnerEx, event)

    fun Completable.autoDisposeOn(event: Lifecycle.Event) = AutoDisposeUtils.bindLifecycle(this, this@AutoDisposeLifecycleOwnerEx, event)
}
