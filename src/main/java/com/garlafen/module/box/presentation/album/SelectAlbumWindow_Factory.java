/*
 * Builds SelectAlbumWindow objects, passing a Context from its provider into the constructor on
 * every get call.
 */
package com.garlafen.module.box.presentation.album;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAlbumWindow_Factory implements Factory<SelectAlbumWindow> {
  private final Provider<Context> contextProvider;

  public SelectAlbumWindow_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectAlbumWindow get() {
    // A new window is created on each call; only the Context may be shared, depending on the
    // provider's scope.
    return newInstance(contextProvider.get());
  }

  public static SelectAlbumWindow_Factory create(Provider<Context> contextProvider) {
    return new SelectAlbumWindow_Factory(contextProvider);
  }

  public static SelectAlbumWindow newInstance(Context context) {
    return new SelectAlbumWindow(context);
  }
}
