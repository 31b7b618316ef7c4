/*
 * Supplies the ReplyViewModel key string through a single shared factory. get and provide both
 * delegate to KeyModule.provide and run a Dagger null check on its result.
 */
package com.garlafen.module.im.presentation.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReplyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReplyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded only on the first call, which creates the one instance every
    // later call returns.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide returned null, this check would throw, but the current string is
    // constant and never null.
    return Preconditions.checkNotNullFromProvides(ReplyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReplyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReplyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
