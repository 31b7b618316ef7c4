package com.app.base

import com.app.base.data.app.StorageManager
import com.app.base.di.AppModule
import com.app.base.di.DataModule
import dagger.Lazy
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * AppContext with its members made by the app's own modules, once each, as the Hilt component
 * makes them for the application.
 */
class TestAppContext : AppContext() {

    override fun onCreate() {
        val appModule = AppModule()
        val dataModule = DataModule()
        val serviceFactory = once { dataModule.provideServiceFactory() }
        val storageManager = once { StorageManager(this) }
        AppContext_MembersInjector.injectServiceFactory(this, serviceFactory)
        AppContext_MembersInjector.injectStorageManager(this, storageManager)
        AppContext_MembersInjector.injectAppDataSource(this, once {
            dataModule.provideUserDataSource(this, serviceFactory.get(), appModule.provideSchedulerProvider(), storageManager.get())
        })
        AppContext_MembersInjector.injectErrorHandler(this, once { dataModule.provideErrorHandler() })
        AppContext_MembersInjector.injectAppRouter(this, once { appModule.provideAppRouter() })
        super.onCreate()
    }

    private fun <T> once(make: () -> T): Lazy<T> = DoubleCheck.lazy(Provider { make() })
}
