/*
 * Creates MediaViewModel objects, which take no dependencies, so get() simply calls the
 * no-argument constructor.
 */
package com.garlafen.module.home.main.presentation.creation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MediaViewModel_Factory implements Factory<MediaViewModel> {
  @Override
  public MediaViewModel get() {
    return newInstance();
  }

  public static MediaViewModel_Factory create() {
    // Returns one shared factory. The holder class is loaded, and its instance built, only on the
    // first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static MediaViewModel newInstance() {
    return new MediaViewModel();
  }

  private static final class InstanceHolder {
    private static final MediaViewModel_Factory INSTANCE = new MediaViewModel_Factory();
  }
}
