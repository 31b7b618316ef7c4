/*
 * Injects a ScanFragment's single dependency, its MainNavigator. injectMembers pulls one navigator
 * from the provider stored at construction, and the static injectMainNavigator writes it into the
 * fragment's field.
 */
package com.garlafen.module.home.main.presentation.scan;

import com.garlafen.module.home.main.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanFragment_MembersInjector implements MembersInjector<ScanFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  public ScanFragment_MembersInjector(Provider<MainNavigator> mainNavigatorProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  public static MembersInjector<ScanFragment> create(
      Provider<MainNavigator> mainNavigatorProvider) {
    return new ScanFragment_MembersInjector(mainNavigatorProvider);
  }

  /**
   * Calls the provider on every injection, so injecting again may swap the navigator.
   */
  @Override
  public void injectMembers(ScanFragment instance) {
    injectMainNavigator(instance, mainNavigatorProvider.get());
  }

  public static void injectMainNavigator(ScanFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }
}
