/*
 * Builds a ServiceManager from a DataModule plus a ServiceFactory, a SchedulerProvider and a
 * DispatcherProvider. The three dependencies are held as Providers and are not resolved until
 * get() runs, so constructing this factory builds none of them. get() resolves them and passes the
 * values to the static provideServiceManager, which calls the module and rejects a null result.
 */
package com.app.base.di;

import com.android.base.concurrent.DispatcherProvider;
import com.android.base.concurrent.SchedulerProvider;
import com.android.sdk.net.core.service.ServiceFactory;
import com.app.base.services.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideServiceManagerFactory implements Factory<ServiceManager> {
  private final DataModule module;

  /**
   * Resolved again on every get() call, so whether the same ServiceFactory is reused depends on
   * the Provider passed in.
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public DataModule_ProvideServiceManagerFactory(DataModule module,
      Provider<ServiceFactory> serviceFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ServiceManager get() {
    // Resolves the service factory first, then the scheduler provider, then the dispatcher
    // provider, following Java's left-to-right argument order, and repeats all three lookups on
    // every call.
    return provideServiceManager(module, serviceFactoryProvider.get(), schedulerProvider.get(), dispatcherProvider.get());
  }

  public static DataModule_ProvideServiceManagerFactory create(DataModule module,
      Provider<ServiceFactory> serviceFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DataModule_ProvideServiceManagerFactory(module, serviceFactoryProvider, schedulerProvider, dispatcherProvider);
  }

  /**
   * Can be called directly with dependencies that are already built, without going through any
   * Provider; a null return from the module method becomes a NullPointerException.
   */
  public static ServiceManager provideServiceManager(DataModule instance,
      ServiceFactory serviceFactory, SchedulerProvider schedulerProvider,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceManager(serviceFactory, schedulerProvider, dispatcherProvider));
  }
}
