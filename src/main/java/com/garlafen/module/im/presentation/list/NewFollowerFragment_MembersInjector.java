/*
 * Sets the single navigator field of a NewFollowerFragment. The provider is kept from construction
 * and asked for a value once per injectMembers call.
 */
package com.garlafen.module.im.presentation.list;

import com.garlafen.module.im.IMNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFollowerFragment_MembersInjector implements MembersInjector<NewFollowerFragment> {
  private final Provider<IMNavigator> imNavigatorProvider;

  public NewFollowerFragment_MembersInjector(Provider<IMNavigator> imNavigatorProvider) {
    this.imNavigatorProvider = imNavigatorProvider;
  }

  public static MembersInjector<NewFollowerFragment> create(
      Provider<IMNavigator> imNavigatorProvider) {
    return new NewFollowerFragment_MembersInjector(imNavigatorProvider);
  }

  @Override
  public void injectMembers(NewFollowerFragment instance) {
    // The value is fetched per fragment, so the provider's binding decides whether fragments share
    // one navigator.
    injectImNavigator(instance, imNavigatorProvider.get());
  }

  /**
   * Writes the field directly; null is stored unchanged.
   */
  public static void injectImNavigator(NewFollowerFragment instance, IMNavigator imNavigator) {
    instance.imNavigator = imNavigator;
  }
}
