/*
 * Fills seven fields of an existing SettingsFragment: dispatchers, app data, navigation, events,
 * error handling, storage and the chat client, each from its own provider. The providers are
 * captured once at construction. injectMembers asks each provider for a value in a fixed order and
 * passes it to a matching static setter. Because the setters assign the fragment's fields directly
 * from this package, those fields cannot be private.
 */
package com.garlafen.module.home.main.presentation.me.settings;

import com.android.base.concurrent.DispatcherProvider;
import com.app.base.app.ErrorHandler;
import com.app.base.data.app.AppDataSource;
import com.app.base.data.app.StorageManager;
import com.garlafen.module.home.main.MainNavigator;
import com.garlafen.module.home.main.common.MainEventCenter;
import com.hyphenate.chat.EMClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Holds a Provider of DispatcherProvider, not a DispatcherProvider itself; the fragment's field
   * of the same name receives the value this yields.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<MainEventCenter> mainEventCenterProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<EMClient> clientProvider;

  /**
   * Each argument has a distinct Provider type, so passing two in swapped positions fails to
   * compile rather than wiring the wrong value.
   */
  public SettingsFragment_MembersInjector(Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppDataSource> appDataSourceProvider, Provider<MainNavigator> mainNavigatorProvider,
      Provider<MainEventCenter> mainEventCenterProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<StorageManager> storageManagerProvider,
      Provider<EMClient> clientProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.appDataSourceProvider = appDataSourceProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.mainEventCenterProvider = mainEventCenterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppDataSource> appDataSourceProvider, Provider<MainNavigator> mainNavigatorProvider,
      Provider<MainEventCenter> mainEventCenterProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<StorageManager> storageManagerProvider,
      Provider<EMClient> clientProvider) {
    return new SettingsFragment_MembersInjector(dispatcherProvider, appDataSourceProvider, mainNavigatorProvider, mainEventCenterProvider, errorHandlerProvider, storageManagerProvider, clientProvider);
  }

  /**
   * Every call requests a fresh value from each provider; whether those values are shared objects
   * depends on how the providers are bound. Providers are called one at a time, so an exception
   * from errorHandlerProvider leaves dispatcherProvider, appDataSource, mainNavigator and
   * mainEventCenter already set and the last three untouched.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectAppDataSource(instance, appDataSourceProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectMainEventCenter(instance, mainEventCenterProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectStorageManager(instance, storageManagerProvider.get());
    injectClient(instance, clientProvider.get());
  }

  /**
   * Static, so a caller that already holds a DispatcherProvider can set this one field without
   * building the injector.
   */
  public static void injectDispatcherProvider(SettingsFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectAppDataSource(SettingsFragment instance, AppDataSource appDataSource) {
    instance.appDataSource = appDataSource;
  }

  public static void injectMainNavigator(SettingsFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectMainEventCenter(SettingsFragment instance,
      MainEventCenter mainEventCenter) {
    instance.mainEventCenter = mainEventCenter;
  }

  public static void injectErrorHandler(SettingsFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectStorageManager(SettingsFragment instance,
      StorageManager storageManager) {
    instance.storageManager = storageManager;
  }

  /**
   * The value goes into the fragment's client field, and no setter here checks for null.
   */
  public static void injectClient(SettingsFragment instance, EMClient client) {
    instance.client = client;
  }
}
