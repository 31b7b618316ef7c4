/*
 * Creates SelectPublicAlbumWindow instances through a stored Context provider. get() reads one
 * Context per call and forwards it to the static newInstance(), which callers that already hold a
 * Context can also use directly, bypassing the provider.
 */
package com.garlafen.fanstown.module.video.widgets.window;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPublicAlbumWindow_Factory implements Factory<SelectPublicAlbumWindow> {
  private final Provider<Context> contextProvider;

  public SelectPublicAlbumWindow_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectPublicAlbumWindow get() {
    return newInstance(contextProvider.get());
  }

  public static SelectPublicAlbumWindow_Factory create(Provider<Context> contextProvider) {
    return new SelectPublicAlbumWindow_Factory(contextProvider);
  }

  public static SelectPublicAlbumWindow newInstance(Context context) {
    return new SelectPublicAlbumWindow(context);
  }
}
