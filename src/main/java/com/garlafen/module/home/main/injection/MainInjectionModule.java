/*
 * Dagger module that supplies MainApi by asking the injected ServiceFactory to create an
 * implementation of that interface.
 */
package com.garlafen.module.home.main.injection;

import com.android.sdk.net.core.service.ServiceFactory;
import com.garlafen.module.home.main.data.MainApi;

import dagger.Provides;

@dagger.Module
public class MainInjectionModule {

    @Provides
    static MainApi provideAccountApi(ServiceFactory serviceFactory) {
        return serviceFactory.create(MainApi.class);
    }

}
