/*
 * Declares the single method a component implements to inject a BoxDevicePageFragment.
 */
package com.garlafen.module.box.presentation.box;

public interface BoxDevicePageFragment_GeneratedInjector {
  void injectBoxDevicePageFragment(BoxDevicePageFragment boxDevicePageFragment);
}
