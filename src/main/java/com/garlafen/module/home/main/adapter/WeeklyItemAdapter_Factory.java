/*
 * Supplies WeeklyItemAdapter objects that need only a Context. get asks the stored provider for a
 * Context on every call and passes it to newInstance, which constructs a new adapter. create and
 * the constructor both just store that provider.
 */
package com.garlafen.module.home.main.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyItemAdapter_Factory implements Factory<WeeklyItemAdapter> {
  private final Provider<Context> contextProvider;

  public WeeklyItemAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WeeklyItemAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static WeeklyItemAdapter_Factory create(Provider<Context> contextProvider) {
    return new WeeklyItemAdapter_Factory(contextProvider);
  }

  public static WeeklyItemAdapter newInstance(Context context) {
    return new WeeklyItemAdapter(context);
  }
}
