/*
 * Declares the one method a component calls to inject a DestroyTermFragment.
 */
package com.garlafen.module.home.main.presentation.me.settings;

public interface DestroyTermFragment_GeneratedInjector {
  void injectDestroyTermFragment(DestroyTermFragment destroyTermFragment);
}
