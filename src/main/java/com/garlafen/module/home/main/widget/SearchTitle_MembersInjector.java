/*
 * Fills the storageManager field of an already constructed SearchTitle. injectMembers takes one
 * StorageManager from the provider per call and writes it through injectStorageManager, which can
 * also be called directly with an explicit value.
 */
package com.garlafen.module.home.main.widget;

import com.app.base.data.app.StorageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTitle_MembersInjector implements MembersInjector<SearchTitle> {
  private final Provider<StorageManager> storageManagerProvider;

  public SearchTitle_MembersInjector(Provider<StorageManager> storageManagerProvider) {
    this.storageManagerProvider = storageManagerProvider;
  }

  public static MembersInjector<SearchTitle> create(
      Provider<StorageManager> storageManagerProvider) {
    return new SearchTitle_MembersInjector(storageManagerProvider);
  }

  @Override
  public void injectMembers(SearchTitle instance) {
    injectStorageManager(instance, storageManagerProvider.get());
  }

  public static void injectStorageManager(SearchTitle instance,
      StorageManager storageManager) {
    // Plain field write, so storageManager must be non-private and visible in this package; the
    // value is not checked for null.
    instance.storageManager = storageManager;
  }
}
