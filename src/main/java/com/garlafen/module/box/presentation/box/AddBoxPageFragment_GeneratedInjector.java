/*
 * Declares the single method a component implements to inject an AddBoxPageFragment.
 */
package com.garlafen.module.box.presentation.box;

public interface AddBoxPageFragment_GeneratedInjector {
  void injectAddBoxPageFragment(AddBoxPageFragment addBoxPageFragment);
}
