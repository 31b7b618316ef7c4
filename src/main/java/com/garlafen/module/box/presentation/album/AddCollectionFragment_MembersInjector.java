/*
 * Sets the boxWindow field of an AddCollectionFragment to a SelectBoxWindow taken from the
 * provider at injection time.
 */
package com.garlafen.module.box.presentation.album;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCollectionFragment_MembersInjector implements MembersInjector<AddCollectionFragment> {
  private final Provider<SelectBoxWindow> boxWindowProvider;

  public AddCollectionFragment_MembersInjector(Provider<SelectBoxWindow> boxWindowProvider) {
    this.boxWindowProvider = boxWindowProvider;
  }

  public static MembersInjector<AddCollectionFragment> create(
      Provider<SelectBoxWindow> boxWindowProvider) {
    return new AddCollectionFragment_MembersInjector(boxWindowProvider);
  }

  @Override
  public void injectMembers(AddCollectionFragment instance) {
    // The provider is asked once per fragment being injected, so each fragment holds whatever
    // window instance it returned at that moment.
    injectBoxWindow(instance, boxWindowProvider.get());
  }

  /**
   * Assigns the field directly, so boxWindow must stay visible to this package for injection to
   * compile.
   */
  public static void injectBoxWindow(AddCollectionFragment instance, SelectBoxWindow boxWindow) {
    instance.boxWindow = boxWindow;
  }
}
