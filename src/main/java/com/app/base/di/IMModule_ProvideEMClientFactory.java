/*
 * Supplies the EMClient that the chat, group and user-info manager factories take, by calling
 * IMModule.provideEMClient on the held module every time get() runs.
 */
package com.app.base.di;

import com.hyphenate.chat.EMClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IMModule_ProvideEMClientFactory implements Factory<EMClient> {
  private final IMModule module;

  public IMModule_ProvideEMClientFactory(IMModule module) {
    this.module = module;
  }

  @Override
  public EMClient get() {
    return provideEMClient(module);
  }

  public static IMModule_ProvideEMClientFactory create(IMModule module) {
    return new IMModule_ProvideEMClientFactory(module);
  }

  public static EMClient provideEMClient(IMModule instance) {
    // A null client from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEMClient());
  }
}
