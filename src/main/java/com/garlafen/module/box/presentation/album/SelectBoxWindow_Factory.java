/*
 * Builds SelectBoxWindow objects, passing a Context from its provider into the constructor on
 * every get call.
 */
package com.garlafen.module.box.presentation.album;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectBoxWindow_Factory implements Factory<SelectBoxWindow> {
  private final Provider<Context> contextProvider;

  public SelectBoxWindow_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectBoxWindow get() {
    // Each call makes a separate window, so fragments injected through this factory do not share a
    // SelectBoxWindow unless the binding is scoped elsewhere.
    return newInstance(contextProvider.get());
  }

  public static SelectBoxWindow_Factory create(Provider<Context> contextProvider) {
    return new SelectBoxWindow_Factory(contextProvider);
  }

  public static SelectBoxWindow newInstance(Context context) {
    return new SelectBoxWindow(context);
  }
}
