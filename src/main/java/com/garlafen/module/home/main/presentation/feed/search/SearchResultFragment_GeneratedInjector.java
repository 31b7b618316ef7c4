/*
 * Declares the one method a Dagger component uses to inject a SearchResultFragment.
 */
package com.garlafen.module.home.main.presentation.feed.search;

public interface SearchResultFragment_GeneratedInjector {
  void injectSearchResultFragment(SearchResultFragment searchResultFragment);
}
