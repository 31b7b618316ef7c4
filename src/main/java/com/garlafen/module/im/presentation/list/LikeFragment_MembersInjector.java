/*
 * Sets the one navigator field of a LikeFragment. The provider is stored at construction and read
 * on every injectMembers call.
 */
package com.garlafen.module.im.presentation.list;

import com.garlafen.module.im.IMNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeFragment_MembersInjector implements MembersInjector<LikeFragment> {
  private final Provider<IMNavigator> imNavigatorProvider;

  public LikeFragment_MembersInjector(Provider<IMNavigator> imNavigatorProvider) {
    this.imNavigatorProvider = imNavigatorProvider;
  }

  public static MembersInjector<LikeFragment> create(
      Provider<IMNavigator> imNavigatorProvider) {
    return new LikeFragment_MembersInjector(imNavigatorProvider);
  }

  @Override
  public void injectMembers(LikeFragment instance) {
    // A fresh get for each fragment, so no value is cached in this injector.
    injectImNavigator(instance, imNavigatorProvider.get());
  }

  /**
   * Direct field write with no null check.
   */
  public static void injectImNavigator(LikeFragment instance, IMNavigator imNavigator) {
    instance.imNavigator = imNavigator;
  }
}
