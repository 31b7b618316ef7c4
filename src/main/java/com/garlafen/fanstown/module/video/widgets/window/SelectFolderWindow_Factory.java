/*
 * Builds SelectFolderWindow objects for injection. The factory keeps only a Context provider, and
 * get() fetches a Context from it on every call and delegates to newInstance(), so no window is
 * cached or reused here.
 */
package com.garlafen.fanstown.module.video.widgets.window;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectFolderWindow_Factory implements Factory<SelectFolderWindow> {
  private final Provider<Context> contextProvider;

  public SelectFolderWindow_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectFolderWindow get() {
    return newInstance(contextProvider.get());
  }

  public static SelectFolderWindow_Factory create(Provider<Context> contextProvider) {
    return new SelectFolderWindow_Factory(contextProvider);
  }

  public static SelectFolderWindow newInstance(Context context) {
    return new SelectFolderWindow(context);
  }
}
