/*
 * Fills a FeedFragment's navigator, event-center and type-window fields from three Providers kept
 * since construction. injectMembers asks each Provider once, in a fixed order, and hands each
 * result to a static setter that writes the fragment field directly. The static setters can also
 * be called alone with objects the caller already has. Nothing is cached here, so whether two
 * injections share an instance depends only on each Provider's own scope.
 */
package com.garlafen.module.home.main.presentation.feed;

import com.garlafen.module.home.main.MainNavigator;
import com.garlafen.module.home.main.common.MainEventCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<MainEventCenter> mainEventCenterProvider;

  private final Provider<FeedTypeWindow> typeWindowProvider;

  /**
   * Only stores the Providers and does not call them, so no dependency is created until
   * injectMembers runs.
   */
  public FeedFragment_MembersInjector(Provider<MainNavigator> mainNavigatorProvider,
      Provider<MainEventCenter> mainEventCenterProvider,
      Provider<FeedTypeWindow> typeWindowProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.mainEventCenterProvider = mainEventCenterProvider;
    this.typeWindowProvider = typeWindowProvider;
  }

  public static MembersInjector<FeedFragment> create(Provider<MainNavigator> mainNavigatorProvider,
      Provider<MainEventCenter> mainEventCenterProvider,
      Provider<FeedTypeWindow> typeWindowProvider) {
    return new FeedFragment_MembersInjector(mainNavigatorProvider, mainEventCenterProvider, typeWindowProvider);
  }

  /**
   * Calls get() on every Provider at each injection, in the order navigator, event center, type
   * window. If a Provider throws, the fields after it stay unset and the fragment is left partly
   * filled.
   */
  @Override
  public void injectMembers(FeedFragment instance) {
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectMainEventCenter(instance, mainEventCenterProvider.get());
    injectTypeWindow(instance, typeWindowProvider.get());
  }

  /**
   * Assigns the field from outside the class, so FeedFragment must keep it at least
   * package-visible; a null argument is stored as it is.
   */
  public static void injectMainNavigator(FeedFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectMainEventCenter(FeedFragment instance,
      MainEventCenter mainEventCenter) {
    instance.mainEventCenter = mainEventCenter;
  }

  public static void injectTypeWindow(FeedFragment instance, FeedTypeWindow typeWindow) {
    instance.typeWindow = typeWindow;
  }
}
