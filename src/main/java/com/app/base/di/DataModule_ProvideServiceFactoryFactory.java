/*
 * Supplies a ServiceFactory by calling DataModule.provideServiceFactory on the held module; every
 * get() call repeats that module call, and nothing is cached in this class.
 */
package com.app.base.di;

import com.android.sdk.net.core.service.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideServiceFactoryFactory implements Factory<ServiceFactory> {
  private final DataModule module;

  public DataModule_ProvideServiceFactoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ServiceFactory get() {
    return provideServiceFactory(module);
  }

  public static DataModule_ProvideServiceFactoryFactory create(DataModule module) {
    return new DataModule_ProvideServiceFactoryFactory(module);
  }

  public static ServiceFactory provideServiceFactory(DataModule instance) {
    // A null result from the module method is rejected here with a NullPointerException, so
    // dependents such as the service manager and data source factories never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceFactory());
  }
}
