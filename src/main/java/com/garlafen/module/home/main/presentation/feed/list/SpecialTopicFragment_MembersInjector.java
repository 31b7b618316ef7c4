/*
 * Fills a SpecialTopicFragment's navigator, event-center and adapter fields from three Providers
 * kept since construction. injectMembers calls each Provider once, in a fixed order, and passes
 * each result to a static setter that assigns the field directly. The adapter is a
 * SpecialTopicAdapter, but it is stored in the field named feedAdapter. The setters can also be
 * used alone to place objects the caller already holds.
 */
package com.garlafen.module.home.main.presentation.feed.list;

import com.garlafen.module.home.main.MainNavigator;
import com.garlafen.module.home.main.adapter.SpecialTopicAdapter;
import com.garlafen.module.home.main.common.MainEventCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialTopicFragment_MembersInjector implements MembersInjector<SpecialTopicFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<MainEventCenter> mainEventCenterProvider;

  private final Provider<SpecialTopicAdapter> feedAdapterProvider;

  /**
   * Only keeps the Providers, so creating this injector builds none of the dependencies.
   */
  public SpecialTopicFragment_MembersInjector(Provider<MainNavigator> mainNavigatorProvider,
      Provider<MainEventCenter> mainEventCenterProvider,
      Provider<SpecialTopicAdapter> feedAdapterProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.mainEventCenterProvider = mainEventCenterProvider;
    this.feedAdapterProvider = feedAdapterProvider;
  }

  public static MembersInjector<SpecialTopicFragment> create(
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<MainEventCenter> mainEventCenterProvider,
      Provider<SpecialTopicAdapter> feedAdapterProvider) {
    return new SpecialTopicFragment_MembersInjector(mainNavigatorProvider, mainEventCenterProvider, feedAdapterProvider);
  }

  /**
   * Runs in the order navigator, event center, adapter. If a Provider throws, the fields after it
   * are left unset.
   */
  @Override
  public void injectMembers(SpecialTopicFragment instance) {
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectMainEventCenter(instance, mainEventCenterProvider.get());
    injectFeedAdapter(instance, feedAdapterProvider.get());
  }

  public static void injectMainNavigator(SpecialTopicFragment instance,
      MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectMainEventCenter(SpecialTopicFragment instance,
      MainEventCenter mainEventCenter) {
    instance.mainEventCenter = mainEventCenter;
  }

  /**
   * Writes the given adapter into the feedAdapter field; a null argument is stored as it is.
   */
  public static void injectFeedAdapter(SpecialTopicFragment instance,
      SpecialTopicAdapter feedAdapter) {
    instance.feedAdapter = feedAdapter;
  }
}
