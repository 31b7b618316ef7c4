/*
 * Injects the main navigator and a SearchItem into a SearchFragment's fields. injectMembers asks
 * each stored provider for a value, navigator first and then search item, and passes it to a
 * static setter that assigns the field directly. The setters are public, so a caller can set
 * either field on its own. Provider values are fetched again on every injectMembers call.
 */
package com.garlafen.module.home.main.presentation.feed.search;

import com.garlafen.module.home.main.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<SearchItem> searchItemProvider;

  public SearchFragment_MembersInjector(Provider<MainNavigator> mainNavigatorProvider,
      Provider<SearchItem> searchItemProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.searchItemProvider = searchItemProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<MainNavigator> mainNavigatorProvider, Provider<SearchItem> searchItemProvider) {
    return new SearchFragment_MembersInjector(mainNavigatorProvider, searchItemProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectSearchItem(instance, searchItemProvider.get());
  }

  public static void injectMainNavigator(SearchFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectSearchItem(SearchFragment instance, SearchItem searchItem) {
    instance.searchItem = searchItem;
  }
}
