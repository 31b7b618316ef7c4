/*
 * Sets the one navigator field of a SystemMsgFragment. The provider is stored at construction, and
 * injectMembers reads it once per fragment before passing the value to the static setter.
 */
package com.garlafen.module.im.presentation.list;

import com.garlafen.module.im.IMNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMsgFragment_MembersInjector implements MembersInjector<SystemMsgFragment> {
  private final Provider<IMNavigator> imNavigatorProvider;

  public SystemMsgFragment_MembersInjector(Provider<IMNavigator> imNavigatorProvider) {
    this.imNavigatorProvider = imNavigatorProvider;
  }

  public static MembersInjector<SystemMsgFragment> create(
      Provider<IMNavigator> imNavigatorProvider) {
    return new SystemMsgFragment_MembersInjector(imNavigatorProvider);
  }

  @Override
  public void injectMembers(SystemMsgFragment instance) {
    // Nothing is cached here, so each injection asks the provider again.
    injectImNavigator(instance, imNavigatorProvider.get());
  }

  /**
   * Assigns the field directly and stores null as given.
   */
  public static void injectImNavigator(SystemMsgFragment instance, IMNavigator imNavigator) {
    instance.imNavigator = imNavigator;
  }
}
