/*
 * Creates MessageViewModel instances for Dagger from seven dependencies: app storage, the IMApi,
 * the app data source, and the chat SDK's EMChatManager, EMUserInfoManager, EMClient and
 * EMGroupManager. Each dependency is held as a Provider and resolved only when get() runs, so the
 * factory can exist before those objects do. Each view model then receives whatever the providers
 * return at that moment. The static create() builds the factory, and newInstance() builds a view
 * model straight from objects that are already resolved.
 */
package com.garlafen.module.im.data;

import com.app.base.data.app.AppDataSource;
import com.app.base.data.app.StorageManager;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMUserInfoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessageViewModel_Factory implements Factory<MessageViewModel> {
  // The providers are stored unresolved; nothing is fetched until get() is called.
  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IMApi> apiProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<EMChatManager> chatManagerProvider;

  private final Provider<EMUserInfoManager> userInfoManagerProvider;

  private final Provider<EMClient> clientProvider;

  private final Provider<EMGroupManager> groupManagerProvider;

  public MessageViewModel_Factory(Provider<StorageManager> storageManagerProvider,
      Provider<IMApi> apiProvider, Provider<AppDataSource> appDataSourceProvider,
      Provider<EMChatManager> chatManagerProvider,
      Provider<EMUserInfoManager> userInfoManagerProvider, Provider<EMClient> clientProvider,
      Provider<EMGroupManager> groupManagerProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.apiProvider = apiProvider;
    this.appDataSourceProvider = appDataSourceProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.clientProvider = clientProvider;
    this.groupManagerProvider = groupManagerProvider;
  }

  @Override
  public MessageViewModel get() {
    // Java evaluates these seven get() calls left to right, so each call queries storage first and
    // the group manager last, and it does so once per view model built.
    return newInstance(storageManagerProvider.get(), apiProvider.get(), appDataSourceProvider.get(), chatManagerProvider.get(), userInfoManagerProvider.get(), clientProvider.get(), groupManagerProvider.get());
  }

  // Returns a new factory on each call, without invoking any of the providers.
  public static MessageViewModel_Factory create(Provider<StorageManager> storageManagerProvider,
      Provider<IMApi> apiProvider, Provider<AppDataSource> appDataSourceProvider,
      Provider<EMChatManager> chatManagerProvider,
      Provider<EMUserInfoManager> userInfoManagerProvider, Provider<EMClient> clientProvider,
      Provider<EMGroupManager> groupManagerProvider) {
    return new MessageViewModel_Factory(storageManagerProvider, apiProvider, appDataSourceProvider, chatManagerProvider, userInfoManagerProvider, clientProvider, groupManagerProvider);
  }

  // get() funnels through here after resolving its providers; calling it directly skips the
  // provider lookups entirely.
  public static MessageViewModel newInstance(StorageManager storageManager, IMApi api,
      AppDataSource appDataSource, EMChatManager chatManager, EMUserInfoManager userInfoManager,
      EMClient client, EMGroupManager groupManager) {
    return new MessageViewModel(storageManager, api, appDataSource, chatManager, userInfoManager, client, groupManager);
  }
}
