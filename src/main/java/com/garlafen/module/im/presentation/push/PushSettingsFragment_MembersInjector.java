/*
 * Fills the imNavigator field of a PushSettingsFragment that already exists, as Dagger's
 * MembersInjector. injectMembers asks the provider for a value on each call and passes it to the
 * static injectImNavigator, which only assigns the field.
 */
package com.garlafen.module.im.presentation.push;

import com.garlafen.module.im.IMNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PushSettingsFragment_MembersInjector implements MembersInjector<PushSettingsFragment> {
  private final Provider<IMNavigator> imNavigatorProvider;

  public PushSettingsFragment_MembersInjector(Provider<IMNavigator> imNavigatorProvider) {
    this.imNavigatorProvider = imNavigatorProvider;
  }

  public static MembersInjector<PushSettingsFragment> create(
      Provider<IMNavigator> imNavigatorProvider) {
    return new PushSettingsFragment_MembersInjector(imNavigatorProvider);
  }

  @Override
  public void injectMembers(PushSettingsFragment instance) {
    injectImNavigator(instance, imNavigatorProvider.get());
  }

  public static void injectImNavigator(PushSettingsFragment instance, IMNavigator imNavigator) {
    // Assigns the field directly, so imNavigator must be visible from this package.
    instance.imNavigator = imNavigator;
  }
}
