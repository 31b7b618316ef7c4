/*
 * Injects a MainNavigator into a DestroyTermFragment: injectMembers fetches one from the provider
 * on each call and hands it to the static setter, which writes the field directly.
 */
package com.garlafen.module.home.main.presentation.me.settings;

import com.garlafen.module.home.main.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DestroyTermFragment_MembersInjector implements MembersInjector<DestroyTermFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  public DestroyTermFragment_MembersInjector(Provider<MainNavigator> mainNavigatorProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  public static MembersInjector<DestroyTermFragment> create(
      Provider<MainNavigator> mainNavigatorProvider) {
    return new DestroyTermFragment_MembersInjector(mainNavigatorProvider);
  }

  @Override
  public void injectMembers(DestroyTermFragment instance) {
    injectMainNavigator(instance, mainNavigatorProvider.get());
  }

  /**
   * Overwrites any earlier navigator and stores null unchecked; the field must not be private for
   * this assignment to compile.
   */
  public static void injectMainNavigator(DestroyTermFragment instance,
      MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }
}
