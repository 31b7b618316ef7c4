/*
 * Fills the imNavigator field of a GroupUserFragment that already exists, as Dagger's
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
public final class GroupUserFragment_MembersInjector implements MembersInjector<GroupUserFragment> {
  private final Provider<IMNavigator> imNavigatorProvider;

  public GroupUserFragment_MembersInjector(Provider<IMNavigator> imNavigatorProvider) {
    this.imNavigatorProvider = imNavigatorProvider;
  }

  public static MembersInjector<GroupUserFragment> create(
      Provider<IMNavigator> imNavigatorProvider) {
    return new GroupUserFragment_MembersInjector(imNavigatorProvider);
  }

  @Override
  public void injectMembers(GroupUserFragment instance) {
    injectImNavigator(instance, imNavigatorProvider.get());
  }

  public static void injectImNavigator(GroupUserFragment instance, IMNavigator imNavigator) {
    // Assigns the field directly, so imNavigator must be visible from this package.
    instance.imNavigator = imNavigator;
  }
}
