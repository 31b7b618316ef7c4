/*
 * Supplies an EMChatManager by resolving an EMClient and passing it to
 * IMModule.provideChatManager. The client is held as a Provider and is resolved on each get()
 * call.
 */
package com.app.base.di;

import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IMModule_ProvideChatManagerFactory implements Factory<EMChatManager> {
  private final IMModule module;

  /**
   * Usually backed by the EMClient factory in this package, though that depends on what the caller
   * passes in.
   */
  private final Provider<EMClient> clientProvider;

  public IMModule_ProvideChatManagerFactory(IMModule module, Provider<EMClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public EMChatManager get() {
    // Resolves the client first and then asks the module for the chat manager on every call.
    return provideChatManager(module, clientProvider.get());
  }

  public static IMModule_ProvideChatManagerFactory create(IMModule module,
      Provider<EMClient> clientProvider) {
    return new IMModule_ProvideChatManagerFactory(module, clientProvider);
  }

  public static EMChatManager provideChatManager(IMModule instance, EMClient client) {
    // A null result from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChatManager(client));
  }
}
