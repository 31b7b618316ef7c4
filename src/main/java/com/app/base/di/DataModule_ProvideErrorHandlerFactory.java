/*
 * Lets Dagger obtain DataModule's ErrorHandler. get forwards to the static provideErrorHandler,
 * which calls the module each time and rejects a null result. The module answers each call with a
 * new AppErrorHandler.
 */
package com.app.base.di;

import com.app.base.app.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final DataModule module;

  public DataModule_ProvideErrorHandlerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ErrorHandler get() {
    return provideErrorHandler(module);
  }

  public static DataModule_ProvideErrorHandlerFactory create(DataModule module) {
    return new DataModule_ProvideErrorHandlerFactory(module);
  }

  public static ErrorHandler provideErrorHandler(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler());
  }
}
