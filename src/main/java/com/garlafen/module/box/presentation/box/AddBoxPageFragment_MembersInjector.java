/*
 * Sets the mNavigator field of an AddBoxPageFragment from a BoxNavigator provider. injectMembers
 * reads the provider once and passes the result to the static injectMNavigator, which assigns the
 * field.
 */
package com.garlafen.module.box.presentation.box;

import com.garlafen.module.box.BoxNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "SpellCheckingInspection",
    "PrimitiveArrayArgumentToVarargsMethod",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AddBoxPageFragment_MembersInjector implements MembersInjector<AddBoxPageFragment> {
  private final Provider<BoxNavigator> mNavigatorProvider;

  public AddBoxPageFragment_MembersInjector(Provider<BoxNavigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<AddBoxPageFragment> create(
      Provider<BoxNavigator> mNavigatorProvider) {
    return new AddBoxPageFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(AddBoxPageFragment instance) {
    // Calls get() each time, so injecting the same fragment twice may replace its navigator with a
    // different instance unless the binding is scoped.
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(AddBoxPageFragment instance, BoxNavigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
