package com.app.base.services

import com.android.base.concurrent.DispatcherProvider
import com.android.base.concurrent.SchedulerProvider
import com.android.sdk.net.core.service.ServiceFactory

/**
 * The backend's services with the threads their calls run on.
 */
class ServiceManager(
    val serviceFactory: ServiceFactory,
    val schedulerProvider: SchedulerProvider,
    val dispatcherProvider: DispatcherProvider
)
