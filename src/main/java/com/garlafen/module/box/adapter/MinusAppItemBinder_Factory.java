/*
 * Builds MinusAppItemBinder objects, passing the Context taken from its provider into the
 * constructor on every get call.
 */
package com.garlafen.module.box.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinusAppItemBinder_Factory implements Factory<MinusAppItemBinder> {
  private final Provider<Context> contextProvider;

  public MinusAppItemBinder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MinusAppItemBinder get() {
    // Each call constructs a separate binder; the provider is asked for the Context again every
    // time.
    return newInstance(contextProvider.get());
  }

  public static MinusAppItemBinder_Factory create(Provider<Context> contextProvider) {
    return new MinusAppItemBinder_Factory(contextProvider);
  }

  public static MinusAppItemBinder newInstance(Context context) {
    return new MinusAppItemBinder(context);
  }
}
