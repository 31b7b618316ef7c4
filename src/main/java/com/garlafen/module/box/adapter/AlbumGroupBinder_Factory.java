/*
 * Builds AlbumGroupBinder objects, passing a Context pulled from its provider into the constructor
 * on every get call.
 */
package com.garlafen.module.box.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumGroupBinder_Factory implements Factory<AlbumGroupBinder> {
  private final Provider<Context> contextProvider;

  public AlbumGroupBinder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlbumGroupBinder get() {
    // A new binder is created per call; reuse of the Context is left to the provider's scope.
    return newInstance(contextProvider.get());
  }

  public static AlbumGroupBinder_Factory create(Provider<Context> contextProvider) {
    return new AlbumGroupBinder_Factory(contextProvider);
  }

  public static AlbumGroupBinder newInstance(Context context) {
    return new AlbumGroupBinder(context);
  }
}
