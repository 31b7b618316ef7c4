/*
 * Supplies an EMUserInfoManager by resolving an EMClient and passing it to
 * IMModule.provideUserInfoManager. The client is held as a Provider and is resolved on each get()
 * call, not when the factory is constructed.
 */
package com.app.base.di;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IMModule_ProvideUserInfoManagerFactory implements Factory<EMUserInfoManager> {
  private final IMModule module;

  /**
   * Holds the EMClient source; no client is obtained until the first get() call.
   */
  private final Provider<EMClient> clientProvider;

  public IMModule_ProvideUserInfoManagerFactory(IMModule module,
      Provider<EMClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public EMUserInfoManager get() {
    // Resolves the client and then calls the module on every call, with no caching in this class.
    return provideUserInfoManager(module, clientProvider.get());
  }

  public static IMModule_ProvideUserInfoManagerFactory create(IMModule module,
      Provider<EMClient> clientProvider) {
    return new IMModule_ProvideUserInfoManagerFactory(module, clientProvider);
  }

  public static EMUserInfoManager provideUserInfoManager(IMModule instance, EMClient client) {
    // A null result from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserInfoManager(client));
  }
}
