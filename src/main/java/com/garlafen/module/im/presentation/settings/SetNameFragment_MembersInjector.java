/*
 * Fills the storageManager field of a SetNameFragment that already exists, as Dagger's
 * MembersInjector. injectMembers asks the provider for a value on each call and passes it to the
 * static injectStorageManager, which only assigns the field.
 */
package com.garlafen.module.im.presentation.settings;

import com.app.base.data.app.StorageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SetNameFragment_MembersInjector implements MembersInjector<SetNameFragment> {
  private final Provider<StorageManager> storageManagerProvider;

  public SetNameFragment_MembersInjector(Provider<StorageManager> storageManagerProvider) {
    this.storageManagerProvider = storageManagerProvider;
  }

  public static MembersInjector<SetNameFragment> create(
      Provider<StorageManager> storageManagerProvider) {
    return new SetNameFragment_MembersInjector(storageManagerProvider);
  }

  @Override
  public void injectMembers(SetNameFragment instance) {
    injectStorageManager(instance, storageManagerProvider.get());
  }

  public static void injectStorageManager(SetNameFragment instance,
      StorageManager storageManager) {
    // Assigns the field directly, so storageManager must be visible from this package.
    instance.storageManager = storageManager;
  }
}
