package com.garlafen.module.home.main.presentation.me.list;

/**
 * Generated entry point for injection into fragment InterestListFragment
 */
public interface InterestListFragment_GeneratedInjector {
  /**
   * Fills fields of an existing fragment; it never creates one.
   */
  void injectInterestListFragment(InterestListFragment fragment);
}
