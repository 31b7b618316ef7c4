/*
 * Declares the single method a component implements to inject a DeviceListFragment.
 */
package com.garlafen.module.box.presentation.box;

public interface DeviceListFragment_GeneratedInjector {
  void injectDeviceListFragment(DeviceListFragment deviceListFragment);
}
