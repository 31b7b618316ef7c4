/*
 * Declares the single method a component implements to inject a BoxMainFragment.
 */
package com.garlafen.module.box.presentation.box;

public interface BoxMainFragment_GeneratedInjector {
  void injectBoxMainFragment(BoxMainFragment boxMainFragment);
}
