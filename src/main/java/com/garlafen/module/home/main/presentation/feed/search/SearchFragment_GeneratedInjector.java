/*
 * Declares the one method a Dagger component uses to inject a SearchFragment.
 */
package com.garlafen.module.home.main.presentation.feed.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
