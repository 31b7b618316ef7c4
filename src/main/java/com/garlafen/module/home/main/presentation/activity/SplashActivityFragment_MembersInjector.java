/*
 * Fills the mainNavigator field of a SplashActivityFragment: injectMembers fetches a MainNavigator
 * from the provider stored at construction and passes it to the static setter, which can also be
 * called on its own.
 */
package com.garlafen.module.home.main.presentation.activity;

import com.garlafen.module.home.main.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashActivityFragment_MembersInjector implements MembersInjector<SplashActivityFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  public SplashActivityFragment_MembersInjector(Provider<MainNavigator> mainNavigatorProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  public static MembersInjector<SplashActivityFragment> create(
      Provider<MainNavigator> mainNavigatorProvider) {
    return new SplashActivityFragment_MembersInjector(mainNavigatorProvider);
  }

  @Override
  public void injectMembers(SplashActivityFragment instance) {
    injectMainNavigator(instance, mainNavigatorProvider.get());
  }

  public static void injectMainNavigator(SplashActivityFragment instance,
      MainNavigator mainNavigator) {
    // The field is written directly, with no null check, so it must be visible from this package
    // and a null from the provider is stored as is.
    instance.mainNavigator = mainNavigator;
  }
}
