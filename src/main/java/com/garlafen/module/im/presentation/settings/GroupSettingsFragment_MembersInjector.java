/*
 * Fills the imNavigator field of a GroupSettingsFragment that already exists, as Dagger's
 * MembersInjector. injectMembers asks the provider for a value on each call and passes it to the
 * static injectImNavigator, which only assigns the field.
 */
package com.garlafen.module.im.presentation.settings;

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
public final class GroupSettingsFragment_MembersInjector implements MembersInjector<GroupSettingsFragment> {
  private final Provider<IMNavigator> imNavigatorProvider;

  public GroupSettingsFragment_MembersInjector(Provider<IMNavigator> imNavigatorProvider) {
    this.imNavigatorProvider = imNavigatorProvider;
  }

  public static MembersInjector<GroupSettingsFragment> create(
      Provider<IMNavigator> imNavigatorProvider) {
    return new GroupSettingsFragment_MembersInjector(imNavigatorProvider);
  }

  @Override
  public void injectMembers(GroupSettingsFragment instance) {
    injectImNavigator(instance, imNavigatorProvider.get());
  }

  public static void injectImNavigator(GroupSettingsFragment instance, IMNavigator imNavigator) {
    // Assigns the field directly, so imNavigator must be visible from this package.
    instance.imNavigator = imNavigator;
  }
}
