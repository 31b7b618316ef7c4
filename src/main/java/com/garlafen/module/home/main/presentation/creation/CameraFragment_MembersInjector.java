/*
 * Populates the mainNavigator and mainEventCenter fields of a CameraFragment. The two providers
 * are fixed at construction; injectMembers asks each for a value and hands it to the static setter
 * for that field.
 */
package com.garlafen.module.home.main.presentation.creation;

import com.garlafen.module.home.main.MainNavigator;
import com.garlafen.module.home.main.common.MainEventCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CameraFragment_MembersInjector implements MembersInjector<CameraFragment> {
  // Consulted once per injectMembers call; the value it returns is not kept by this class.
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<MainEventCenter> mainEventCenterProvider;

  public CameraFragment_MembersInjector(Provider<MainNavigator> mainNavigatorProvider,
      Provider<MainEventCenter> mainEventCenterProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.mainEventCenterProvider = mainEventCenterProvider;
  }

  public static MembersInjector<CameraFragment> create(
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<MainEventCenter> mainEventCenterProvider) {
    return new CameraFragment_MembersInjector(mainNavigatorProvider, mainEventCenterProvider);
  }

  @Override
  public void injectMembers(CameraFragment instance) {
    // The navigator is assigned before the event center, so if the navigator provider throws,
    // neither field is set.
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectMainEventCenter(instance, mainEventCenterProvider.get());
  }

  public static void injectMainNavigator(CameraFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectMainEventCenter(CameraFragment instance,
      MainEventCenter mainEventCenter) {
    // A plain field write that can be called alone to replace only the event center, leaving the
    // navigator as it was.
    instance.mainEventCenter = mainEventCenter;
  }
}
