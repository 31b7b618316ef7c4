/*
 * Builds an AppDataSource through DataModule.provideUserDataSource from four dependencies: a
 * Context, a ServiceFactory, a SchedulerProvider and a StorageManager. Each dependency is held as
 * a Provider and is resolved only when get() runs. get() then forwards the resolved values to the
 * static provideUserDataSource, which calls the module and rejects a null result.
 */
package com.app.base.di;

import android.content.Context;

import com.android.base.concurrent.SchedulerProvider;
import com.android.sdk.net.core.service.ServiceFactory;
import com.app.base.data.app.AppDataSource;
import com.app.base.data.app.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideUserDataSourceFactory implements Factory<AppDataSource> {
  private final DataModule module;

  /**
   * Supplies the Android Context handed to the module; it is fetched again on every get() call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the StorageManager passed as the last module argument; like the other providers, it
   * is looked up anew on every get() call.
   */
  private final Provider<StorageManager> storageManagerProvider;

  public DataModule_ProvideUserDataSourceFactory(DataModule module,
      Provider<Context> contextProvider, Provider<ServiceFactory> serviceFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceFactoryProvider = serviceFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public AppDataSource get() {
    // Resolves the context, service factory, scheduler provider and storage manager in that order
    // on every call, so each AppDataSource built here gets freshly looked-up dependencies.
    return provideUserDataSource(module, contextProvider.get(), serviceFactoryProvider.get(), schedulerProvider.get(), storageManagerProvider.get());
  }

  public static DataModule_ProvideUserDataSourceFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<ServiceFactory> serviceFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new DataModule_ProvideUserDataSourceFactory(module, contextProvider, serviceFactoryProvider, schedulerProvider, storageManagerProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build the data source without any
   * Provider; a null return from the module method becomes a NullPointerException.
   */
  public static AppDataSource provideUserDataSource(DataModule instance, Context context,
      ServiceFactory serviceFactory, SchedulerProvider schedulerProvider,
      StorageManager storageManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserDataSource(context, serviceFactory, schedulerProvider, storageManager));
  }
}
