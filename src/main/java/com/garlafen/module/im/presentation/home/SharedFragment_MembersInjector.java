/*
 * Sets the single navigator field of a SharedFragment. The provider is stored at construction and
 * read once per injectMembers call, and the result goes through the static setter below.
 */
package com.garlafen.module.im.presentation.home;

import com.garlafen.module.im.IMNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharedFragment_MembersInjector implements MembersInjector<SharedFragment> {
  private final Provider<IMNavigator> imNavigatorProvider;

  public SharedFragment_MembersInjector(Provider<IMNavigator> imNavigatorProvider) {
    this.imNavigatorProvider = imNavigatorProvider;
  }

  public static MembersInjector<SharedFragment> create(
      Provider<IMNavigator> imNavigatorProvider) {
    return new SharedFragment_MembersInjector(imNavigatorProvider);
  }

  @Override
  public void injectMembers(SharedFragment instance) {
    // Each call fetches a fresh value from the provider instead of caching one.
    injectImNavigator(instance, imNavigatorProvider.get());
  }

  /**
   * Writes the field directly without a null check.
   */
  public static void injectImNavigator(SharedFragment instance, IMNavigator imNavigator) {
    instance.imNavigator = imNavigator;
  }
}
