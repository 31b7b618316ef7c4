package com.android.base.concurrent

/**
 * The coroutine dispatchers of the app, as one injected dependency.
 */
interface DispatcherProvider
