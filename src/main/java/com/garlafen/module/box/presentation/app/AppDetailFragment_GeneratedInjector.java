/*
 * Declares the single method a component implements to inject an AppDetailFragment.
 */
package com.garlafen.module.box.presentation.app;

public interface AppDetailFragment_GeneratedInjector {
  void injectAppDetailFragment(AppDetailFragment appDetailFragment);
}
