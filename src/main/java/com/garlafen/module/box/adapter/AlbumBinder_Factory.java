/*
 * Builds AlbumBinder objects, handing each one the Context taken from the provider at that moment.
 */
package com.garlafen.module.box.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumBinder_Factory implements Factory<AlbumBinder> {
  private final Provider<Context> contextProvider;

  public AlbumBinder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlbumBinder get() {
    // Each call yields a separate binder, so two fragments injected from this factory do not share
    // one AlbumBinder.
    return newInstance(contextProvider.get());
  }

  public static AlbumBinder_Factory create(Provider<Context> contextProvider) {
    return new AlbumBinder_Factory(contextProvider);
  }

  public static AlbumBinder newInstance(Context context) {
    return new AlbumBinder(context);
  }
}
