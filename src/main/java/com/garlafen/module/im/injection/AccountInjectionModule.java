/*
 * Dagger module that binds IMApi by asking the injected ServiceFactory to create an implementation
 * of the IMApi interface.
 */
package com.garlafen.module.im.injection;

import com.android.sdk.net.core.service.ServiceFactory;
import com.garlafen.module.im.data.IMApi;

import dagger.Module;
import dagger.Provides;

@Module
public class AccountInjectionModule {


    @Provides
    static IMApi provideAccountApi(ServiceFactory factory) {
        return factory.create(IMApi.class);
    }

}
