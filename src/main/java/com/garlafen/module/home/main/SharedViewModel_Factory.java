/*
 * Builds SharedViewModel objects from an API handle, the app data and storage sources, and the
 * EMClient with its user-info, chat and group managers. Seven providers are kept, one per
 * constructor argument. get reads them all and forwards the values to newInstance, which calls the
 * SharedViewModel constructor in the same argument order. create only wraps the constructor, and
 * newInstance can be used alone with ready values.
 */
package com.garlafen.module.home.main;

import com.app.base.data.app.AppDataSource;
import com.app.base.data.app.StorageManager;
import com.garlafen.module.home.main.data.MainApi;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMUserInfoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedViewModel_Factory implements Factory<SharedViewModel> {
  private final Provider<MainApi> apiProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<StorageManager> storageManagerProvider;

  /**
   * The client and its managers come from separate providers, so nothing here checks that the
   * managers belong to the same client instance.
   */
  private final Provider<EMClient> clientProvider;

  private final Provider<EMUserInfoManager> userInfoManagerProvider;

  private final Provider<EMChatManager> chatManagerProvider;

  private final Provider<EMGroupManager> groupManagerProvider;

  public SharedViewModel_Factory(Provider<MainApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider,
      Provider<StorageManager> storageManagerProvider, Provider<EMClient> clientProvider,
      Provider<EMUserInfoManager> userInfoManagerProvider,
      Provider<EMChatManager> chatManagerProvider,
      Provider<EMGroupManager> groupManagerProvider) {
    this.apiProvider = apiProvider;
    this.appDataSourceProvider = appDataSourceProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.clientProvider = clientProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.groupManagerProvider = groupManagerProvider;
  }

  @Override
  public SharedViewModel get() {
    // Providers are read left to right, the API first and the group manager last. Each call
    // returns a new SharedViewModel. If any provider throws, the constructor never runs.
    return newInstance(apiProvider.get(), appDataSourceProvider.get(), storageManagerProvider.get(), clientProvider.get(), userInfoManagerProvider.get(), chatManagerProvider.get(), groupManagerProvider.get());
  }

  public static SharedViewModel_Factory create(Provider<MainApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider,
      Provider<StorageManager> storageManagerProvider, Provider<EMClient> clientProvider,
      Provider<EMUserInfoManager> userInfoManagerProvider,
      Provider<EMChatManager> chatManagerProvider,
      Provider<EMGroupManager> groupManagerProvider) {
    return new SharedViewModel_Factory(apiProvider, appDataSourceProvider, storageManagerProvider, clientProvider, userInfoManagerProvider, chatManagerProvider, groupManagerProvider);
  }

  /**
   * All seven parameter types differ, so a mismatch with the constructor's order fails to compile
   * instead of passing the wrong value.
   */
  public static SharedViewModel newInstance(MainApi api, AppDataSource appDataSource,
      StorageManager storageManager, EMClient client, EMUserInfoManager userInfoManager,
      EMChatManager chatManager, EMGroupManager groupManager) {
    return new SharedViewModel(api, appDataSource, storageManager, client, userInfoManager, chatManager, groupManager);
  }
}
