/*
 * Supplies an OkHttpClient by calling DataModule.provideOkHttpClient on the held module; every
 * get() call repeats that module call, and nothing is cached in this class.
 */
package com.app.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  public DataModule_ProvideOkHttpClientFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static DataModule_ProvideOkHttpClientFactory create(DataModule module) {
    return new DataModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(DataModule instance) {
    // A null result from the module method fails here with a NullPointerException rather than
    // handing null to the code that asked for a client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
