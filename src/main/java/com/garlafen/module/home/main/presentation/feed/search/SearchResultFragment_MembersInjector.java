/*
 * Injects the main event center into a SearchResultFragment. The injector keeps a single provider.
 * injectMembers reads it once per call and passes the value to injectEventCenter, which writes the
 * fragment's eventCenter field directly, so that field must be reachable from this package.
 */
package com.garlafen.module.home.main.presentation.feed.search;

import com.garlafen.module.home.main.common.MainEventCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<MainEventCenter> eventCenterProvider;

  public SearchResultFragment_MembersInjector(Provider<MainEventCenter> eventCenterProvider) {
    this.eventCenterProvider = eventCenterProvider;
  }

  public static MembersInjector<SearchResultFragment> create(
      Provider<MainEventCenter> eventCenterProvider) {
    return new SearchResultFragment_MembersInjector(eventCenterProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    injectEventCenter(instance, eventCenterProvider.get());
  }

  public static void injectEventCenter(SearchResultFragment instance, MainEventCenter eventCenter) {
    instance.eventCenter = eventCenter;
  }
}
