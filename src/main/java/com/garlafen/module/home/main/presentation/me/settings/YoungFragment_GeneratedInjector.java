/*
 * Declares one method that takes a YoungFragment to have its fields injected.
 */
package com.garlafen.module.home.main.presentation.me.settings;

public interface YoungFragment_GeneratedInjector {
  void injectYoungFragment(YoungFragment youngFragment);
}
