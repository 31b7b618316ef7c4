/*
 * Supplies CollectAddedWindow instances for dependency injection. get() pulls a Context from the
 * stored provider and hands it to newInstance(), which constructs the window, so each call builds
 * a new window.
 */
package com.garlafen.fanstown.module.video.widgets.window;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectAddedWindow_Factory implements Factory<CollectAddedWindow> {
  private final Provider<Context> contextProvider;

  public CollectAddedWindow_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CollectAddedWindow get() {
    return newInstance(contextProvider.get());
  }

  public static CollectAddedWindow_Factory create(Provider<Context> contextProvider) {
    return new CollectAddedWindow_Factory(contextProvider);
  }

  public static CollectAddedWindow newInstance(Context context) {
    return new CollectAddedWindow(context);
  }
}
