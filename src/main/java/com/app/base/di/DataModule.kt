/*
 * Gives Dagger the data layer: one ServiceFactory over the REST client and the selected backend
 * URL, one AppDataSource, one AppErrorHandler and one ServiceManager built over the shared factory
 * and providers.
 */
package com.app.base.di

import android.content.Context
import com.android.base.concurrent.DispatcherProvider
import com.android.base.concurrent.SchedulerProvider
import com.android.sdk.net.core.service.ServiceFactory
import com.app.base.app.AppErrorHandler
import com.app.base.app.ErrorHandler
import com.app.base.data.DataContext
import com.app.base.data.OkhttpProvider
import com.app.base.data.apiHttpConfig
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.StorageManager
import com.app.base.services.ServiceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class DataModule {

    @Singleton
    @Provides
    fun provideServiceFactory(): ServiceFactory = ServiceFactory(provideOkHttpClient(), DataContext.baseApiUrl())

    @Singleton
    @Provides
    fun provideUserDataSource(
        @ApplicationContext context: Context,
        serviceFactory: ServiceFactory,
        schedulerProvider: SchedulerProvider,
        storageManager: StorageManager
    ): AppDataSource = AppDataSource(serviceFactory, storageManager)

    @Singleton
    @Provides
    fun provideErrorHandler(): ErrorHandler = AppErrorHandler()

    /**
     * Not a singleton: each injection builds a new client.
     */
    @Provides
    fun provideOkHttpClient(): OkHttpClient = OkhttpProvider().getOkHttpClient(apiHttpConfig)

    @Singleton
    @Provides
    fun provideServiceManager(
        serviceFactory: ServiceFactory,
        schedulerProvider: SchedulerProvider,
        dispatcherProvider: DispatcherProvider
    ): ServiceManager = ServiceManager(serviceFactory, schedulerProvider, dispatcherProvider)
}
