/*
 * Fills the storageManager field of an AppLauncherActivity. injectMembers asks the provider for
 * one StorageManager per call and passes it to the static setter. Code that already holds a
 * StorageManager can call that setter directly.
 */
package com.garlafen.module.home.launcher;

import com.app.base.data.app.StorageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLauncherActivity_MembersInjector implements MembersInjector<AppLauncherActivity> {
  /**
   * Queried again on every injectMembers call. Whether that yields a shared or a new
   * StorageManager depends on how the provider is scoped.
   */
  private final Provider<StorageManager> storageManagerProvider;

  public AppLauncherActivity_MembersInjector(Provider<StorageManager> storageManagerProvider) {
    this.storageManagerProvider = storageManagerProvider;
  }

  public static MembersInjector<AppLauncherActivity> create(
      Provider<StorageManager> storageManagerProvider) {
    return new AppLauncherActivity_MembersInjector(storageManagerProvider);
  }

  @Override
  public void injectMembers(AppLauncherActivity instance) {
    injectStorageManager(instance, storageManagerProvider.get());
  }

  public static void injectStorageManager(AppLauncherActivity instance,
      StorageManager storageManager) {
    // Assigns the field directly, so the field must stay non-private and visible within this
    // package.
    instance.storageManager = storageManager;
  }
}
