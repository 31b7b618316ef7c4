/*
 * Creates a SuccessPop from a Context; get() asks the context provider anew each time and builds a
 * fresh popup, while newInstance builds one from a context the caller already has.
 */
package com.garlafen.module.home.main.presentation.me.list;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuccessPop_Factory implements Factory<SuccessPop> {
  private final Provider<Context> contextProvider;

  public SuccessPop_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SuccessPop get() {
    return newInstance(contextProvider.get());
  }

  public static SuccessPop_Factory create(Provider<Context> contextProvider) {
    return new SuccessPop_Factory(contextProvider);
  }

  public static SuccessPop newInstance(Context context) {
    return new SuccessPop(context);
  }
}
