/*
 * Sets the mainNavigator field of an AboutFragment: injectMembers takes one MainNavigator from the
 * provider and passes it to the static setter, which writes the field directly, so the field must
 * be reachable from this package.
 */
package com.garlafen.module.home.main.presentation.me.settings;

import com.garlafen.module.home.main.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  public AboutFragment_MembersInjector(Provider<MainNavigator> mainNavigatorProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<MainNavigator> mainNavigatorProvider) {
    return new AboutFragment_MembersInjector(mainNavigatorProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    injectMainNavigator(instance, mainNavigatorProvider.get());
  }

  /**
   * Replaces any navigator already set; null is stored without a check.
   */
  public static void injectMainNavigator(AboutFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }
}
