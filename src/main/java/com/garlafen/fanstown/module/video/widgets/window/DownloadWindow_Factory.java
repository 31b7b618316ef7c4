/*
 * Produces DownloadWindow objects on demand. create() wraps a Context provider in a factory, and
 * every get() asks that provider for a Context and passes it to newInstance(), which calls the
 * window's constructor.
 */
package com.garlafen.fanstown.module.video.widgets.window;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadWindow_Factory implements Factory<DownloadWindow> {
  private final Provider<Context> contextProvider;

  public DownloadWindow_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadWindow get() {
    return newInstance(contextProvider.get());
  }

  public static DownloadWindow_Factory create(Provider<Context> contextProvider) {
    return new DownloadWindow_Factory(contextProvider);
  }

  public static DownloadWindow newInstance(Context context) {
    return new DownloadWindow(context);
  }
}
