/*
 * Supplies an ImageLoader by calling AppModule.provideImageLoader on the held module; every get()
 * call repeats that module call, and nothing is cached in this class.
 */
package com.app.base.di;

import com.android.base.imageloader.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final AppModule module;

  public AppModule_ProvideImageLoaderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(module);
  }

  public static AppModule_ProvideImageLoaderFactory create(AppModule module) {
    return new AppModule_ProvideImageLoaderFactory(module);
  }

  public static ImageLoader provideImageLoader(AppModule instance) {
    // A null result from the module method is turned into a NullPointerException here, so callers
    // never receive a null ImageLoader.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader());
  }
}
