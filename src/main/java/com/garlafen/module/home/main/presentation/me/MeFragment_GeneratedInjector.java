package com.garlafen.module.home.main.presentation.me;

/**
 * Generated entry point for injection into fragment MeFragment
 */
public interface MeFragment_GeneratedInjector {
  /**
   * Fills fields of an existing fragment; it never creates one.
   */
  void injectMeFragment(MeFragment fragment);
}
