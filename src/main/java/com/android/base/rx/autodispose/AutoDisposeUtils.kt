/*
 * Wraps Rx streams of all five kinds with AutoDispose so the subscription is disposed when a
 * chosen lifecycle event arrives. Every bindLifecycle overload builds its scope with scope(). That
 * function fixes the ending event when bindLifecycle is called, not when the stream is subscribed,
 * so a stream bound while resumed ends at ON_PAUSE even if it is subscribed later. The scope is a
 * Completable that registers a LifecycleEventObserver on the main thread. It completes on that
 * event, or at once when the lifecycle is already destroyed, and completing it disposes the bound
 * stream.
 */
package com.android.base.rx.autodispose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Ends a subscription when the owner's lifecycle sends the given event, by default the one that
 * undoes the current state: ON_PAUSE when resumed, ON_STOP when started, else ON_DESTROY.
 */
object AutoDisposeUtils {

    /**
     * The binding holds only for subscriptions made on the returned value, not on the original
     * stream.
     */
    fun <T> bindLifecycle(stream: Observable<T>, owner: LifecycleOwner, event: Lifecycle.Event? = null) =
        stream.`as`(AutoDispose.autoDisposable<T>(scope(owner, event)))

    fun <T> bindLifecycle(stream: Single<T>, owner: LifecycleOwner, event: Lifecycle.Event? = null) =
        stream.`as`(AutoDispose.autoDisposable<T>(scope(owner, event)))

    fun <T> bindLifecycle(stream: Flowable<T>, owner: LifecycleOwner, event: Lifecycle.Event? = null) =
        stream.`as`(AutoDispose.autoDisposable<T>(scope(owner, event)))

    fun <T> bindLifecycle(stream: Maybe<T>, owner: LifecycleOwner, event: Lifecycle.Event? = null) =
        stream.`as`(AutoDispose.autoDisposable<T>(scope(owner, event)))

    /**
     * A Completable carries no items, so the converter is typed with Any.
     */
    fun bindLifecycle(stream: Completable, owner: LifecycleOwner, event: Lifecycle.Event? = null) =
        stream.`as`(AutoDispose.autoDisposable<Any>(scope(owner, event)))

    private fun scope(owner: LifecycleOwner, event: Lifecycle.Event?): ScopeProvider {
        val lifecycle = owner.lifecycle
        // Example: called from onResume the state is RESUMED, so end is ON_PAUSE; any state below
        // STARTED gives ON_DESTROY. An explicit event skips this choice.
        val end = event ?: when {
            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) -> Lifecycle.Event.ON_PAUSE
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> Lifecycle.Event.ON_STOP
            else -> Lifecycle.Event.ON_DESTROY
        }
        // A fresh Completable and observer are built each time AutoDispose asks for the scope, so
        // each subscription is tracked on its own.
        return ScopeProvider {
            // subscribeOn runs this create block, and so addObserver, on the main thread whatever
            // thread subscribes.
            Completable.create { emitter ->
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    // A destroyed lifecycle sends no more events, so the scope ends here and the
                    // stream is disposed right away instead of never.
                    emitter.onComplete()
                    return@create
                }
                // Only the exact end event completes the scope; further onComplete calls on the
                // same emitter are ignored.
                val observer = LifecycleEventObserver { _, e -> if (e == end) emitter.onComplete() }
                // addObserver brings a new observer up to the current state by sending the events
                // it missed, so an explicit event that already passed, such as ON_START while
                // resumed, completes the scope at once.
                lifecycle.addObserver(observer)
                // The lifecycle takes observers on the main thread only.
                emitter.setCancellable { AndroidSchedulers.mainThread().scheduleDirect { lifecycle.removeObserver(observer) } }
            }.subscribeOn(AndroidSchedulers.mainThread())
        }
    }
}
