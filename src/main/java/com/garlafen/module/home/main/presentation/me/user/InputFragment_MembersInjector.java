/*
 * Sets the single mainEventCenter field of an existing InputFragment. injectMembers asks the
 * captured provider for a value on each call and hands it to the static setter. That setter writes
 * the field directly and can be called alone when a MainEventCenter is already at hand.
 */
package com.garlafen.module.home.main.presentation.me.user;

import com.garlafen.module.home.main.common.MainEventCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputFragment_MembersInjector implements MembersInjector<InputFragment> {
  private final Provider<MainEventCenter> mainEventCenterProvider;

  public InputFragment_MembersInjector(Provider<MainEventCenter> mainEventCenterProvider) {
    this.mainEventCenterProvider = mainEventCenterProvider;
  }

  public static MembersInjector<InputFragment> create(
      Provider<MainEventCenter> mainEventCenterProvider) {
    return new InputFragment_MembersInjector(mainEventCenterProvider);
  }

  @Override
  public void injectMembers(InputFragment instance) {
    injectMainEventCenter(instance, mainEventCenterProvider.get());
  }

  public static void injectMainEventCenter(InputFragment instance,
      MainEventCenter mainEventCenter) {
    instance.mainEventCenter = mainEventCenter;
  }
}
