/*
 * Supplies an EMGroupManager by resolving an EMClient and passing it to
 * IMModule.provideGroupManager. The client is held as a Provider and is resolved on each get()
 * call.
 */
package com.app.base.di;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IMModule_ProvideGroupManagerFactory implements Factory<EMGroupManager> {
  private final IMModule module;

  /**
   * The client this Provider returns decides which EMClient the group manager is taken from.
   */
  private final Provider<EMClient> clientProvider;

  public IMModule_ProvideGroupManagerFactory(IMModule module, Provider<EMClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public EMGroupManager get() {
    // Resolves the client before calling the module, and repeats both steps on every call.
    return provideGroupManager(module, clientProvider.get());
  }

  public static IMModule_ProvideGroupManagerFactory create(IMModule module,
      Provider<EMClient> clientProvider) {
    return new IMModule_ProvideGroupManagerFactory(module, clientProvider);
  }

  public static EMGroupManager provideGroupManager(IMModule instance, EMClient client) {
    // A null group manager from the module method causes a NullPointerException here instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGroupManager(client));
  }
}
