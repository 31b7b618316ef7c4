/*
 * Declares the one method a component calls to inject a MutualListFragment.
 */
package com.garlafen.module.home.main.presentation.me.list;

public interface MutualListFragment_GeneratedInjector {
  void injectMutualListFragment(MutualListFragment fragment);
}
