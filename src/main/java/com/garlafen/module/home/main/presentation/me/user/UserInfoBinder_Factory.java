/*
 * Builds UserInfoBinder instances from providers of an Android Context, a StorageManager and a
 * MainNavigator. get draws one value from each provider in that order on every call and passes
 * them to newInstance. newInstance calls the UserInfoBinder constructor, so each get returns a new
 * binder.
 */
package com.garlafen.module.home.main.presentation.me.user;

import android.content.Context;

import com.app.base.data.app.StorageManager;
import com.garlafen.module.home.main.MainNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoBinder_Factory implements Factory<UserInfoBinder> {
  private final Provider<Context> contextProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  public UserInfoBinder_Factory(Provider<Context> contextProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    this.contextProvider = contextProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  @Override
  public UserInfoBinder get() {
    // Arguments follow the constructor order of context, storageManager, mainNavigator; a mismatch
    // fails to compile because the three types differ.
    return newInstance(contextProvider.get(), storageManagerProvider.get(), mainNavigatorProvider.get());
  }

  public static UserInfoBinder_Factory create(Provider<Context> contextProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    return new UserInfoBinder_Factory(contextProvider, storageManagerProvider, mainNavigatorProvider);
  }

  public static UserInfoBinder newInstance(Context context, StorageManager storageManager,
      MainNavigator mainNavigator) {
    return new UserInfoBinder(context, storageManager, mainNavigator);
  }
}
