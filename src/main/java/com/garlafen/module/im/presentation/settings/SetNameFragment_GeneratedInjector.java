/*
 * Declares the single method that injects dependencies into a SetNameFragment.
 */
package com.garlafen.module.im.presentation.settings;

public interface SetNameFragment_GeneratedInjector {
  void injectSetNameFragment(SetNameFragment setNameFragment);
}
