/*
 * Sets GroupViewModel's client and groupManager fields from Dagger providers. injectMembers calls
 * get on each provider and passes the results to the static inject methods, which assign straight
 * to the fields. GroupViewModel_Factory calls those same static methods after constructing an
 * instance.
 */
package com.app.base.mvvm;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupViewModel_MembersInjector implements MembersInjector<GroupViewModel> {
  private final Provider<EMClient> clientProvider;

  private final Provider<EMGroupManager> groupManagerProvider;

  public GroupViewModel_MembersInjector(Provider<EMClient> clientProvider,
      Provider<EMGroupManager> groupManagerProvider) {
    this.clientProvider = clientProvider;
    this.groupManagerProvider = groupManagerProvider;
  }

  public static MembersInjector<GroupViewModel> create(Provider<EMClient> clientProvider,
      Provider<EMGroupManager> groupManagerProvider) {
    return new GroupViewModel_MembersInjector(clientProvider, groupManagerProvider);
  }

  @Override
  public void injectMembers(GroupViewModel instance) {
    injectClient(instance, clientProvider.get());
    injectGroupManager(instance, groupManagerProvider.get());
  }

  /**
   * Assigns the field directly, so client and groupManager must not be private in GroupViewModel
   * for this class to compile.
   */
  public static void injectClient(GroupViewModel instance, EMClient client) {
    instance.client = client;
  }

  public static void injectGroupManager(GroupViewModel instance, EMGroupManager groupManager) {
    instance.groupManager = groupManager;
  }
}
