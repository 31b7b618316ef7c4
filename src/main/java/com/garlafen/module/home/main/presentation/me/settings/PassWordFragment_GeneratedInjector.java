/*
 * Declares the one method a component calls to inject a PassWordFragment.
 */
package com.garlafen.module.home.main.presentation.me.settings;

public interface PassWordFragment_GeneratedInjector {
  void injectPassWordFragment(PassWordFragment passWordFragment);
}
