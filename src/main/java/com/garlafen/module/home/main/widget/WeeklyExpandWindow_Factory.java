/*
 * Dagger factory for WeeklyExpandWindow: get() fetches a Context from the provider each time and
 * constructs a new window through newInstance.
 */
package com.garlafen.module.home.main.widget;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyExpandWindow_Factory implements Factory<WeeklyExpandWindow> {
  private final Provider<Context> contextProvider;

  public WeeklyExpandWindow_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WeeklyExpandWindow get() {
    return newInstance(contextProvider.get());
  }

  public static WeeklyExpandWindow_Factory create(Provider<Context> contextProvider) {
    return new WeeklyExpandWindow_Factory(contextProvider);
  }

  /**
   * Usable directly when a Context is already at hand.
   */
  public static WeeklyExpandWindow newInstance(Context context) {
    return new WeeklyExpandWindow(context);
  }
}
