/*
 * Wraps a Job so that it is cancelled when the given view detaches from its window, or at once if
 * the view is not attached when the wrapper is built. The init block registers this object as the
 * view's attach listener and adds a completion handler that unregisters it. Job members are
 * delegated to the wrapped job, and attachChild, start and join forward to it explicitly.
 */
@file:OptIn(InternalCoroutinesApi::class)
@file:Suppress("DEPRECATION_ERROR")

package com.android.base.utils.coroutines

import android.view.View
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * 会给视图监听器 [View.OnAttachStateChangeListener] 监听 [View.OnAttachStateChangeListener.onViewDetachedFromWindow] 事件实现自动分离.
 *  让 [Job] 在视图脱离时自动取消; 创建时视图未附加则直接取消任务
 */
class AutoDisposableJob(
        private val view: View,
        private val wrapped: Job
) : Job by wrapped, View.OnAttachStateChangeListener {


    init {
        if (isViewAttached()) {
            view.addOnAttachStateChangeListener(this)
        } else {
            // Cancels the wrapped job through delegation, so the coroutine stops immediately.
            cancel()
        }
        invokeOnCompletion {
            // The removal is posted to the view's thread because completion handlers can run on
            // whichever thread completes the job.
            view.post {
                view.removeOnAttachStateChangeListener(this)
            }
        }
    }

    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        cancel()
        view.removeOnAttachStateChangeListener(this)
    }

    private fun isViewAttached() = view.isAttachedToWindow || view.windowToken != null
    override fun attachChild(child: ChildJob): ChildHandle {
        return wrapped.attachChild(child)
    }

    override fun start(): Boolean {
        return wrapped.start()
    }

    override suspend fun join() {
        wrapped.join()
    }
}
