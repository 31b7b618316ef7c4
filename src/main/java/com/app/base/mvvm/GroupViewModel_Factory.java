/*
 * Builds GroupViewModel instances for Dagger. get constructs one with the no-argument constructor,
 * then sets its client and group manager fields through the static methods of
 * GroupViewModel_MembersInjector, asking each provider for a value on every call.
 */
package com.app.base.mvvm;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupViewModel_Factory implements Factory<GroupViewModel> {
  private final Provider<EMClient> clientProvider;

  private final Provider<EMGroupManager> groupManagerProvider;

  public GroupViewModel_Factory(Provider<EMClient> clientProvider,
      Provider<EMGroupManager> groupManagerProvider) {
    this.clientProvider = clientProvider;
    this.groupManagerProvider = groupManagerProvider;
  }

  @Override
  public GroupViewModel get() {
    // Construction comes first, so both fields stay unassigned until the two inject calls below
    // have run.
    GroupViewModel instance = newInstance();
    GroupViewModel_MembersInjector.injectClient(instance, clientProvider.get());
    GroupViewModel_MembersInjector.injectGroupManager(instance, groupManagerProvider.get());
    return instance;
  }

  public static GroupViewModel_Factory create(Provider<EMClient> clientProvider,
      Provider<EMGroupManager> groupManagerProvider) {
    return new GroupViewModel_Factory(clientProvider, groupManagerProvider);
  }

  public static GroupViewModel newInstance() {
    return new GroupViewModel();
  }
}
