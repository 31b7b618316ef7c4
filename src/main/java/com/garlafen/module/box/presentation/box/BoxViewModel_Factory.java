/*
 * Supplies BoxViewModel instances. get() resolves a BoxApi and an AppDataSource from its providers
 * and hands them to newInstance, which calls the constructor.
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
public final class BoxViewModel_Factory implements Factory<BoxViewModel> {
    private final Provider<BoxApi> apiProvider;

    private final Provider<AppDataSource> appDataSourceProvider;

    public BoxViewModel_Factory(Provider<BoxApi> apiProvider,
                                Provider<AppDataSource> appDataSourceProvider) {
        this.apiProvider = apiProvider;
        this.appDataSourceProvider = appDataSourceProvider;
    }

    @Override
    public BoxViewModel get() {
        // The providers are read on every call, so each get() yields a new view model built with
        // whatever instances the providers return at that moment.
        return newInstance(apiProvider.get(), appDataSourceProvider.get());
    }

    public static BoxViewModel_Factory create(Provider<BoxApi> apiProvider,
                                              Provider<AppDataSource> appDataSourceProvider) {
        return new BoxViewModel_Factory(apiProvider, appDataSourceProvider);
    }

    // Usable without a factory when both dependencies are already in hand.
    public static BoxViewModel newInstance(BoxApi api, AppDataSource appDataSource) {
        return new BoxViewModel(api, appDataSource);
    }
}
