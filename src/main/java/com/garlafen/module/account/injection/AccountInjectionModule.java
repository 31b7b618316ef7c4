/*
 * Binds AccountApi for Dagger by having the injected ServiceFactory create an implementation of
 * the AccountApi interface.
 */
package com.garlafen.module.account.injection;

import com.android.sdk.net.core.service.ServiceFactory;
import com.garlafen.module.account.data.AccountApi;

import dagger.Provides;

@dagger.Module
public class AccountInjectionModule {

    @Provides
    static AccountApi provideAccountApi(ServiceFactory factory) {
        return factory.create(AccountApi.class);
    }
}
