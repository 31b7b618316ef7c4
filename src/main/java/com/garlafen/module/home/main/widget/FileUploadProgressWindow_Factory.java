/*
 * Dagger factory for FileUploadProgressWindow: every get() asks the provider for a Context and
 * returns a newly constructed window via newInstance.
 */
package com.garlafen.module.home.main.widget;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUploadProgressWindow_Factory implements Factory<FileUploadProgressWindow> {
  private final Provider<Context> contextProvider;

  public FileUploadProgressWindow_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUploadProgressWindow get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only wraps the provider; no Context is requested until get() is called.
   */
  public static FileUploadProgressWindow_Factory create(Provider<Context> contextProvider) {
    return new FileUploadProgressWindow_Factory(contextProvider);
  }

  public static FileUploadProgressWindow newInstance(Context context) {
    return new FileUploadProgressWindow(context);
  }
}
