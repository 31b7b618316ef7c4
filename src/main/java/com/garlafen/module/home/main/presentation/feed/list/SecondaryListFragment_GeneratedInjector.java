/*
 * Declares the one method a component uses to fill a SecondaryListFragment's fields.
 */
package com.garlafen.module.home.main.presentation.feed.list;

public interface SecondaryListFragment_GeneratedInjector {
  void injectSecondaryListFragment(SecondaryListFragment secondaryListFragment);
}
