/*
 * Dagger factory for OperationWindow: create wraps a Context provider, and each get() resolves
 * that provider and passes the Context through newInstance to the OperationWindow constructor.
 */
package com.garlafen.module.im.dialog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationWindow_Factory implements Factory<OperationWindow> {
  private final Provider<Context> contextProvider;

  public OperationWindow_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OperationWindow get() {
    return newInstance(contextProvider.get());
  }

  public static OperationWindow_Factory create(Provider<Context> contextProvider) {
    return new OperationWindow_Factory(contextProvider);
  }

  /**
   * Can be called without a factory instance when a Context is already at hand; nothing is cached,
   * so every call makes a new OperationWindow.
   */
  public static OperationWindow newInstance(Context context) {
    return new OperationWindow(context);
  }
}
