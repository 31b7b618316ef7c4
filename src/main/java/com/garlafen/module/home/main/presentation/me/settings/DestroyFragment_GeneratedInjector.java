/*
 * Declares the one method a component calls to inject a DestroyFragment.
 */
package com.garlafen.module.home.main.presentation.me.settings;

public interface DestroyFragment_GeneratedInjector {
  void injectDestroyFragment(DestroyFragment destroyFragment);
}
