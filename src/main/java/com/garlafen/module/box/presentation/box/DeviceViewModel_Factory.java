/*
 * Creates DeviceViewModel objects. get() pulls a BoxApi and an AppDataSource from the two
 * providers and passes them to newInstance, which invokes the constructor with the API first.
 */
package com.garlafen.module.box.presentation.box;

import com.app.base.data.app.AppDataSource;
import com.garlafen.module.box.data.BoxApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "cast",
    "deprecation",
})
public final class DeviceViewModel_Factory implements Factory<DeviceViewModel> {
    private final Provider<BoxApi> apiProvider;

    private final Provider<AppDataSource> appDataSourceProvider;

    public DeviceViewModel_Factory(Provider<BoxApi> apiProvider,
                                   Provider<AppDataSource> appDataSourceProvider) {
        this.apiProvider = apiProvider;
        this.appDataSourceProvider = appDataSourceProvider;
    }

    @Override
    public DeviceViewModel get() {
        // Every call resolves both providers again and returns a fresh DeviceViewModel; the
        // factory keeps no reference to what it built.
        return newInstance(apiProvider.get(), appDataSourceProvider.get());
    }

    public static DeviceViewModel_Factory create(Provider<BoxApi> apiProvider,
                                                 Provider<AppDataSource> appDataSourceProvider) {
        return new DeviceViewModel_Factory(apiProvider, appDataSourceProvider);
    }

    // Static so callers with both dependencies already resolved can skip the provider layer.
    public static DeviceViewModel newInstance(BoxApi api, AppDataSource appDataSource) {
        return new DeviceViewModel(api, appDataSource);
    }
}
