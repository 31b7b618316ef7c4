/*
 * Fills the event center and storage manager fields of an existing MainFragment. The constructor
 * or create stores one provider for each dependency. injectMembers pulls a value from each
 * provider and passes it to a static setter that assigns the field directly, event center first.
 */
package com.garlafen.module.home.main;

import com.app.base.data.app.StorageManager;
import com.garlafen.module.home.main.common.MainEventCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainEventCenter> eventCenterProvider;

  private final Provider<StorageManager> storageManagerProvider;

  public MainFragment_MembersInjector(Provider<MainEventCenter> eventCenterProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.eventCenterProvider = eventCenterProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<MainEventCenter> eventCenterProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new MainFragment_MembersInjector(eventCenterProvider, storageManagerProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Both providers are read again on every injectMembers call; if the storage provider throws,
    // eventCenter has already been assigned.
    injectEventCenter(instance, eventCenterProvider.get());
    injectStorageManager(instance, storageManagerProvider.get());
  }

  public static void injectEventCenter(MainFragment instance, MainEventCenter eventCenter) {
    instance.eventCenter = eventCenter;
  }

  public static void injectStorageManager(MainFragment instance, StorageManager storageManager) {
    instance.storageManager = storageManager;
  }
}
