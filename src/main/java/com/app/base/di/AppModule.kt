/*
 * Gives Dagger one AppRouter and one scheduler provider and one dispatcher provider, the last two
 * built from their interfaces' defaults. It also gives an ImageLoader from ImageLoaderFactory,
 * fetched anew for each injection.
 */
package com.app.base.di

import com.android.base.concurrent.DispatcherProvider
import com.android.base.concurrent.SchedulerProvider
import com.android.base.imageloader.ImageLoader
import com.android.base.imageloader.ImageLoaderFactory
import com.app.base.router.AppRouter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {

    @Singleton
    @Provides
    fun provideAppRouter(): AppRouter = AppRouter()

    @Provides
    fun provideImageLoader(): ImageLoader = ImageLoaderFactory.getImageLoader()

    @Singleton
    @Provides
    fun provideSchedulerProvider(): SchedulerProvider = object : SchedulerProvider {}

    @Singleton
    @Provides
    fun provideDispatcherProvider(): DispatcherProvider = object : DispatcherProvider {}
}
