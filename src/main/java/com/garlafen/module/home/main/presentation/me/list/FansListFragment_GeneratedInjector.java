package com.garlafen.module.home.main.presentation.me.list;

/**
 * Generated entry point for injection into fragment FansListFragment
 */
public interface FansListFragment_GeneratedInjector {
  /**
   * Fills fields of an existing fragment; it never creates one.
   */
  void injectFansListFragment(FansListFragment fragment);
}
