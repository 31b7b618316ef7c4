/*
 * Builds BoxDeviceModel instances for Dagger. Each get() asks both providers for a BoxApi and an
 * AppDataSource and passes them, in that order, to the model's constructor through newInstance.
 */
package com.garlafen.module.box.presentation.box;

import com.app.base.data.app.AppDataSource;
import com.garlafen.module.box.data.BoxApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "SpellCheckingInspection",
    "PrimitiveArrayArgumentToVarargsMethod",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class BoxDeviceModel_Factory implements Factory<BoxDeviceModel> {
  private final Provider<BoxApi> apiProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  public BoxDeviceModel_Factory(Provider<BoxApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    this.apiProvider = apiProvider;
    this.appDataSourceProvider = appDataSourceProvider;
  }

  @Override
  public BoxDeviceModel get() {
    // Nothing is cached here: every call yields a new model, so any reuse has to come from whoever
    // calls get().
    return newInstance(apiProvider.get(), appDataSourceProvider.get());
  }

  public static BoxDeviceModel_Factory create(Provider<BoxApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    return new BoxDeviceModel_Factory(apiProvider, appDataSourceProvider);
  }

  // Static entry point so callers that already hold both dependencies can construct the model
  // without going through providers.
  public static BoxDeviceModel newInstance(BoxApi api, AppDataSource appDataSource) {
    return new BoxDeviceModel(api, appDataSource);
  }
}
