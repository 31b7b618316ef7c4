/*
 * Fills the boxEventCenter field of an AddBoxMemberFragment. create wraps a provider in an
 * injector, and injectMembers pulls one BoxEventCenter from it and passes it to the static setter,
 * which writes the field directly.
 */
package com.garlafen.module.box.presentation.box;

import com.garlafen.module.box.common.BoxEventCenter;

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
public final class AddBoxMemberFragment_MembersInjector implements MembersInjector<AddBoxMemberFragment> {
  // Queried once per injectMembers call, so whether fragments share an event center depends on how
  // the provider's binding is scoped.
  private final Provider<BoxEventCenter> boxEventCenterProvider;

  public AddBoxMemberFragment_MembersInjector(Provider<BoxEventCenter> boxEventCenterProvider) {
    this.boxEventCenterProvider = boxEventCenterProvider;
  }

  public static MembersInjector<AddBoxMemberFragment> create(
      Provider<BoxEventCenter> boxEventCenterProvider) {
    return new AddBoxMemberFragment_MembersInjector(boxEventCenterProvider);
  }

  @Override
  public void injectMembers(AddBoxMemberFragment instance) {
    injectBoxEventCenter(instance, boxEventCenterProvider.get());
  }

  // Static so a caller can assign the field without building an injector; the field must be
  // non-private and visible from this package for the direct write to compile.
  public static void injectBoxEventCenter(AddBoxMemberFragment instance,
      BoxEventCenter boxEventCenter) {
    instance.boxEventCenter = boxEventCenter;
  }
}
