/*
 * Declares the one method a Dagger component uses to inject a ResultUserFragment.
 */
package com.garlafen.module.home.main.presentation.feed.search;

public interface ResultUserFragment_GeneratedInjector {
  void injectResultUserFragment(ResultUserFragment resultUserFragment);
}
