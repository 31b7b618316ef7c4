/*
 * Declares the one method a Dagger component uses to inject a SearchResultListFragment.
 */
package com.garlafen.module.home.main.presentation.feed.search;

public interface SearchResultListFragment_GeneratedInjector {
  void injectSearchResultListFragment(SearchResultListFragment searchResultListFragment);
}
