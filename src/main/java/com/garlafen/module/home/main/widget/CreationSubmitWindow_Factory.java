/*
 * Dagger factory for CreationSubmitWindow: each get() takes a Context from the provider and
 * constructs a new window through newInstance.
 */
package com.garlafen.module.home.main.widget;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreationSubmitWindow_Factory implements Factory<CreationSubmitWindow> {
  private final Provider<Context> contextProvider;

  public CreationSubmitWindow_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CreationSubmitWindow get() {
    return newInstance(contextProvider.get());
  }

  public static CreationSubmitWindow_Factory create(Provider<Context> contextProvider) {
    return new CreationSubmitWindow_Factory(contextProvider);
  }

  /**
   * Builds directly from a given Context, without going through the provider.
   */
  public static CreationSubmitWindow newInstance(Context context) {
    return new CreationSubmitWindow(context);
  }
}
