/*
 * Produces SubAppViewModel instances. get() fetches a BoxApi and an AppDataSource from the
 * providers and gives them to newInstance, which calls the constructor with the API first.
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
public final class SubAppViewModel_Factory implements Factory<SubAppViewModel> {
    private final Provider<BoxApi> apiProvider;

    private final Provider<AppDataSource> appDataSourceProvider;

    public SubAppViewModel_Factory(Provider<BoxApi> apiProvider,
                                   Provider<AppDataSource> appDataSourceProvider) {
        this.apiProvider = apiProvider;
        this.appDataSourceProvider = appDataSourceProvider;
    }

    @Override
    public SubAppViewModel get() {
        // No instance is cached; each call resolves both providers anew and builds a separate view
        // model.
        return newInstance(apiProvider.get(), appDataSourceProvider.get());
    }

    public static SubAppViewModel_Factory create(Provider<BoxApi> apiProvider,
                                                 Provider<AppDataSource> appDataSourceProvider) {
        return new SubAppViewModel_Factory(apiProvider, appDataSourceProvider);
    }

    // Static construction path for callers that already hold both dependencies, bypassing the
    // providers.
    public static SubAppViewModel newInstance(BoxApi api, AppDataSource appDataSource) {
        return new SubAppViewModel(api, appDataSource);
    }
}
