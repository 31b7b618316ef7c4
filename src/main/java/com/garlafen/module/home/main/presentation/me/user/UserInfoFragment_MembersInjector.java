/*
 * Fills four fields of an existing UserInfoFragment, namely storageManager, userInfoBinder,
 * mainNavigator and mainEventCenter, each from its own captured provider. injectMembers requests
 * the values in that order and passes each to a static setter that writes the field directly.
 * UserInfoBinder_Factory is a Factory, and so a Provider, of UserInfoBinder, so it fits
 * userInfoBinderProvider; when it is used, each injectMembers call builds a new binder.
 */
package com.garlafen.module.home.main.presentation.me.user;

import com.app.base.data.app.StorageManager;
import com.garlafen.module.home.main.MainNavigator;
import com.garlafen.module.home.main.common.MainEventCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoFragment_MembersInjector implements MembersInjector<UserInfoFragment> {
  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<UserInfoBinder> userInfoBinderProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<MainEventCenter> mainEventCenterProvider;

  public UserInfoFragment_MembersInjector(Provider<StorageManager> storageManagerProvider,
      Provider<UserInfoBinder> userInfoBinderProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<MainEventCenter> mainEventCenterProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.userInfoBinderProvider = userInfoBinderProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.mainEventCenterProvider = mainEventCenterProvider;
  }

  public static MembersInjector<UserInfoFragment> create(
      Provider<StorageManager> storageManagerProvider,
      Provider<UserInfoBinder> userInfoBinderProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<MainEventCenter> mainEventCenterProvider) {
    return new UserInfoFragment_MembersInjector(storageManagerProvider, userInfoBinderProvider, mainNavigatorProvider, mainEventCenterProvider);
  }

  /**
   * Values are fetched one by one, so if userInfoBinderProvider throws, storageManager is already
   * set while userInfoBinder, mainNavigator and mainEventCenter keep their previous values.
   */
  @Override
  public void injectMembers(UserInfoFragment instance) {
    injectStorageManager(instance, storageManagerProvider.get());
    injectUserInfoBinder(instance, userInfoBinderProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectMainEventCenter(instance, mainEventCenterProvider.get());
  }

  public static void injectStorageManager(UserInfoFragment instance,
      StorageManager storageManager) {
    instance.storageManager = storageManager;
  }

  /**
   * Assigns without a null check, so a null binder is stored as given.
   */
  public static void injectUserInfoBinder(UserInfoFragment instance,
      UserInfoBinder userInfoBinder) {
    instance.userInfoBinder = userInfoBinder;
  }

  public static void injectMainNavigator(UserInfoFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectMainEventCenter(UserInfoFragment instance,
      MainEventCenter mainEventCenter) {
    instance.mainEventCenter = mainEventCenter;
  }
}
