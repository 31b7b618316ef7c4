package com.android.base.concurrent

/**
 * The Rx schedulers of the app, as one injected dependency.
 */
interface SchedulerProvider
