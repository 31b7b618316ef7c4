/*
 * Declares the single method a component implements to inject a MinusPageFragment.
 */
package com.garlafen.module.box.presentation.box;

public interface MinusPageFragment_GeneratedInjector {
  void injectMinusPageFragment(MinusPageFragment minusPageFragment);
}
