package com.garlafen.module.home.main.presentation.me.list;

/**
 * Generated entry point for injection into fragment AddUserFragment
 */
public interface AddUserFragment_GeneratedInjector {
  /**
   * Fills fields of an existing fragment; it never creates one.
   */
  void injectAddUserFragment(AddUserFragment fragment);
}
