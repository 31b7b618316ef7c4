/*
 * Creates BottomListWindow instances from an Android Context. Each get() asks the stored provider
 * for a Context and builds a new window with it, so this factory hands out a distinct window on
 * every call.
 */
package com.garlafen.module.home.main.presentation.me.list;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomListWindow_Factory implements Factory<BottomListWindow> {
  private final Provider<Context> contextProvider;

  public BottomListWindow_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BottomListWindow get() {
    return newInstance(contextProvider.get());
  }

  public static BottomListWindow_Factory create(Provider<Context> contextProvider) {
    return new BottomListWindow_Factory(contextProvider);
  }

  public static BottomListWindow newInstance(Context context) {
    return new BottomListWindow(context);
  }
}
