/*
 * Dagger module that provides BoxApi by asking the injected ServiceFactory to create an
 * implementation of that interface.
 */
package com.garlafen.module.box.injection

import com.android.sdk.net.core.service.ServiceFactory
import com.garlafen.module.box.data.BoxApi
import dagger.Module
import dagger.Provides

@Module
class BoxInjectionModule {

    companion object {
        @Provides
        fun providesVideoApi(factory: ServiceFactory): BoxApi = factory.create(BoxApi::class.java)
    }
}
