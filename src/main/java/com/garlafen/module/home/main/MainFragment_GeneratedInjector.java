/*
 * Declares one method that takes a MainFragment whose fields are to be filled.
 */
package com.garlafen.module.home.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
