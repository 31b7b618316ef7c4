/*
 * Declares the single method a component implements to inject a DeviceGroupFragment.
 */
package com.garlafen.module.box.presentation.box;

public interface DeviceGroupFragment_GeneratedInjector {
  void injectDeviceGroupFragment(DeviceGroupFragment deviceGroupFragment);
}
