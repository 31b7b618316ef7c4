/*
 * Lets a class that is its own AutoDispose LifecycleScopeProvider bind RxJava 2 streams to its
 * scope. Each extension converts the stream with `as`, using AutoDispose.autoDisposable built from
 * the implementing provider, and returns the matching subscribe proxy so that subscriptions made
 * through it are disposed when that scope ends.
 */
package com.android.base.rx.autodispose

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.CompletableSubscribeProxy
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.MaybeSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.lifecycle.LifecycleScopeProvider

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface AutoDisposeLifecycleScopeProviderEx<T> : LifecycleScopeProvider<T> {
    /**
     * The method's own T is the element type and shadows the interface's T, which is the
     * provider's lifecycle event type.
     */
    fun <T> Flowable<T>.autoDispose(): FlowableSubscribeProxy<T> =
            `as`(AutoDispose.autoDisposable(this@AutoDisposeLifecycleScopeProviderEx))

    fun <T> Observable<T>.autoDispose(): ObservableSubscribeProxy<T> =
            `as`(AutoDispose.autoDisposable(this@AutoDisposeLifecycleScopeProviderEx))


    fun <T> Single<T>.autoDispose(): SingleSubscribeProxy<T> =
            `as`(AutoDispose.autoDisposable(this@AutoDisposeLifecycleScopeProviderEx))


    /**
     * A Completable has no element type to infer autoDisposable's type argument from, so Any is
     * given explicitly.
     */
    fun Completable.autoDispose(): CompletableSubscribeProxy =
            `as`(AutoDispose.autoDisposable<Any>(this@AutoDisposeLifecycleScopeProviderEx))


    fun <T> Maybe<T>.autoDispose(): MaybeSubscribeProxy<T> =
            `as`(AutoDispose.autoDisposable(this@AutoDisposeLifecycleScopeProviderEx))

}
